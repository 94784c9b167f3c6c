// Stand-in for AndEngine's TMXObject: a positioned rectangle of an object group.
package org.andengine.extension.tmx;

public class TMXObject {
    private int mX, mY, mWidth, mHeight;

    public int getX() {
        return mX;
    }

    public int getY() {
        return mY;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
