// Stand-in for AndEngine's EaseCubicIn: progress is the cube of the elapsed fraction.
package org.andengine.util.modifier.ease;

public class EaseCubicIn implements IEaseFunction {
    private static final EaseCubicIn INSTANCE = new EaseCubicIn();

    private EaseCubicIn() {
    }

    public static EaseCubicIn getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(float pSecondsElapsed, float pDuration) {
        float t = pSecondsElapsed / pDuration;
        return t * t * t;
    }
}
