// Stand-in for AndEngine's IEntity: the entity API that the engine's own parts call through.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.input.touch.TouchEvent;

/**
 * Only a subset of AndEngine's IEntity methods is declared in this stub.
 */
public interface IEntity extends IUpdateHandler {
    float getX();

    float getY();

    void setPosition(float pX, float pY);

    float getWidth();

    float getHeight();

    float getRotation();

    void setRotation(float pRotation);

    void setScale(float pScaleX, float pScaleY);

    boolean isVisible();

    int getZIndex();

    IEntity getParent();

    void setParent(IEntity pParent);

    boolean detachChild(IEntity pEntity);

    int getChildCount();

    IEntity getChildByIndex(int pIndex);

    float[] convertLocalToSceneCoordinates(float pX, float pY);

    float[] convertSceneToLocalCoordinates(float pX, float pY);

    boolean contains(float pX, float pY);

    boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
