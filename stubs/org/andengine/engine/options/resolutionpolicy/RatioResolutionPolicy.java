// Stand-in for AndEngine's RatioResolutionPolicy: keeps the wanted width/height ratio.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
    private final float mRatio;

    public RatioResolutionPolicy(float pRatio) {
        mRatio = pRatio;
    }

    public float getRatio() {
        return mRatio;
    }
}
