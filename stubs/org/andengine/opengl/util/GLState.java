// Stand-in for AndEngine's GLState: records the few switches the game flips; nothing is drawn.
package org.andengine.opengl.util;

public class GLState {
    private boolean mDitherEnabled;

    public boolean enableDither() {
        boolean wasEnabled = mDitherEnabled;
        mDitherEnabled = true;
        return wasEnabled;
    }
}
