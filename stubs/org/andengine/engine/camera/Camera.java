// Stand-in for AndEngine's Camera (with the bound and zoom parts folded in): the visible scene area, its bounds, HUD and chase entity.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;

public class Camera {
    // The unzoomed area; the visible area is this shrunk by the zoom factor around its centre.
    private float mXMin, mYMin, mXMax, mYMax;
    private float mZoomFactor = 1;
    private boolean mBoundsEnabled;
    private float mBoundsXMin, mBoundsYMin, mBoundsXMax, mBoundsYMax;
    private IEntity mChaseEntity;
    private HUD mHUD;

    public Camera(float pX, float pY, float pWidth, float pHeight) {
        set(pX, pY, pX + pWidth, pY + pHeight);
    }

    public void set(float pXMin, float pYMin, float pXMax, float pYMax) {
        mXMin = pXMin;
        mYMin = pYMin;
        mXMax = pXMax;
        mYMax = pYMax;
    }

    // Size of the camera's screen, i.e. of its HUD, whatever the zoom.
    public float getCameraSceneWidth() {
        return mXMax - mXMin;
    }

    public float getCameraSceneHeight() {
        return mYMax - mYMin;
    }

    public float getWidth() {
        return getCameraSceneWidth() / mZoomFactor;
    }

    public float getHeight() {
        return getCameraSceneHeight() / mZoomFactor;
    }

    public float getCenterX() {
        return (mXMin + mXMax) / 2;
    }

    public float getCenterY() {
        return (mYMin + mYMax) / 2;
    }

    public float getXMin() {
        return getCenterX() - getWidth() / 2;
    }

    public float getYMin() {
        return getCenterY() - getHeight() / 2;
    }

    // Keeps the visible area inside the bounds when they are enabled (centred on them if it is larger).
    public void setCenter(float pCenterX, float pCenterY) {
        if (mBoundsEnabled) {
            pCenterX = limit(pCenterX, mBoundsXMin, mBoundsXMax, getWidth());
            pCenterY = limit(pCenterY, mBoundsYMin, mBoundsYMax, getHeight());
        }
        float dx = pCenterX - getCenterX(), dy = pCenterY - getCenterY();
        set(mXMin + dx, mYMin + dy, mXMax + dx, mYMax + dy);
    }

    private static float limit(float pCenter, float pMin, float pMax, float pSize) {
        if (pMax - pMin < pSize) {
            return (pMin + pMax) / 2;
        }
        return Math.max(pMin + pSize / 2, Math.min(pMax - pSize / 2, pCenter));
    }

    public void setBounds(float pBoundsXMin, float pBoundsYMin, float pBoundsXMax, float pBoundsYMax) {
        mBoundsXMin = pBoundsXMin;
        mBoundsYMin = pBoundsYMin;
        mBoundsXMax = pBoundsXMax;
        mBoundsYMax = pBoundsYMax;
    }

    public void setBoundsEnabled(boolean pBoundsEnabled) {
        mBoundsEnabled = pBoundsEnabled;
    }

    public float getZoomFactor() {
        return mZoomFactor;
    }

    public void setZoomFactor(float pZoomFactor) {
        mZoomFactor = pZoomFactor;
        setCenter(getCenterX(), getCenterY());
    }

    public IEntity getChaseEntity() {
        return mChaseEntity;
    }

    public void setChaseEntity(IEntity pChaseEntity) {
        mChaseEntity = pChaseEntity;
    }

    public HUD getHUD() {
        return mHUD;
    }

    public void setHUD(HUD pHUD) {
        mHUD = pHUD;
    }

    // Updates the HUD, then centres on the chase entity's centre in scene coordinates.
    public void onUpdate(float pSecondsElapsed) {
        HUD hud = mHUD;
        if (hud != null) {
            hud.onUpdate(pSecondsElapsed);
        }
        IEntity chaseEntity = mChaseEntity;
        if (chaseEntity != null) {
            float[] center = chaseEntity.convertLocalToSceneCoordinates(chaseEntity.getWidth() / 2, chaseEntity.getHeight() / 2);
            setCenter(center[0], center[1]);
        }
    }
}
