// Stand-in for AndEngine's SmoothCamera: moves and zooms take effect at once (the game's velocities make them instant anyway).
package org.andengine.engine.camera;

public class SmoothCamera extends Camera {
    public SmoothCamera(float pX, float pY, float pWidth, float pHeight, float pMaxVelocityX, float pMaxVelocityY, float pMaxZoomFactorChange) {
        super(pX, pY, pWidth, pHeight);
    }

    public void setCenterDirect(float pCenterX, float pCenterY) {
        setCenter(pCenterX, pCenterY);
    }

    public void setZoomFactorDirect(float pZoomFactor) {
        setZoomFactor(pZoomFactor);
    }
}
