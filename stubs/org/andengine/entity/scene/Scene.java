// Stand-in for AndEngine's Scene: a root entity with a background, touch areas and a scene touch listener.
package org.andengine.entity.scene;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private final List<IEntity> mTouchAreas = new CopyOnWriteArrayList<>();
    private Background mBackground = new Background(0, 0, 0);
    private IOnSceneTouchListener mOnSceneTouchListener;
    private boolean mTouchAreaBindingOnActionDownEnabled;
    private IEntity mBoundTouchArea;

    public Background getBackground() {
        return mBackground;
    }

    public void setBackground(Background pBackground) {
        mBackground = pBackground;
    }

    public void registerTouchArea(IEntity pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    public boolean unregisterTouchArea(IEntity pTouchArea) {
        return mTouchAreas.remove(pTouchArea);
    }

    public List<IEntity> getTouchAreas() {
        return mTouchAreas;
    }

    public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
        mOnSceneTouchListener = pOnSceneTouchListener;
    }

    public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
        mTouchAreaBindingOnActionDownEnabled = pEnabled;
        mBoundTouchArea = null;
    }

    // The event is in this scene's coordinates. An area bound by ACTION_DOWN gets the rest of the gesture; otherwise the areas that
    // contain the point are tried in registration order (the game's joystick pad, registered after the knob, surrounds it), then the
    // scene touch listener.
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        IEntity bound = mBoundTouchArea;
        if (bound != null && !pSceneTouchEvent.isActionDown()) {
            if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
                mBoundTouchArea = null;
            }
            if (onAreaTouchEvent(bound, pSceneTouchEvent)) {
                return true;
            }
        }
        if (pSceneTouchEvent.isActionDown()) {
            mBoundTouchArea = null;
        }
        for (IEntity touchArea : mTouchAreas) {
            if (touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && onAreaTouchEvent(touchArea, pSceneTouchEvent)) {
                if (mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown()) {
                    mBoundTouchArea = touchArea;
                }
                return true;
            }
        }
        return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
    }

    private static boolean onAreaTouchEvent(IEntity pTouchArea, TouchEvent pSceneTouchEvent) {
        float[] local = pTouchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
        return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
    }
}
