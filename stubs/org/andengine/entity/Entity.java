// Stand-in for AndEngine's Entity: a tree node with position (top-left in parent coordinates), size, alpha, transforms, update handlers and modifiers.
package org.andengine.entity;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.EntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class Entity implements IEntity {
    // Snapshot-iterated lists, so handlers, modifiers and children may be added or removed while they run.
    private final List<IEntity> mChildren = new CopyOnWriteArrayList<>();
    private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<>();
    private final List<EntityModifier> mEntityModifiers = new CopyOnWriteArrayList<>();
    private IEntity mParent;
    private float mX, mY, mWidth, mHeight;
    private float mRotation;
    private float mScaleX = 1, mScaleY = 1;
    // NaN means "the centre of the current size".
    private float mRotationCenterX = Float.NaN, mRotationCenterY = Float.NaN;
    private float mScaleCenterX = Float.NaN, mScaleCenterY = Float.NaN;
    private float mAlpha = 1;
    private boolean mVisible = true;
    private boolean mIgnoreUpdate;
    private int mZIndex;

    public Entity() {
        this(0, 0, 0, 0);
    }

    public Entity(float pX, float pY) {
        this(pX, pY, 0, 0);
    }

    public Entity(float pX, float pY, float pWidth, float pHeight) {
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    // Position and size

    @Override
    public float getX() {
        return mX;
    }

    @Override
    public float getY() {
        return mY;
    }

    public void setX(float pX) {
        mX = pX;
    }

    @Override
    public void setPosition(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    @Override
    public float getWidth() {
        return mWidth;
    }

    @Override
    public float getHeight() {
        return mHeight;
    }

    public void setSize(float pWidth, float pHeight) {
        mWidth = pWidth;
        mHeight = pHeight;
    }

    // Rotation and scale

    @Override
    public float getRotation() {
        return mRotation;
    }

    @Override
    public void setRotation(float pRotation) {
        mRotation = pRotation;
    }

    public void setRotationCenter(float pRotationCenterX, float pRotationCenterY) {
        mRotationCenterX = pRotationCenterX;
        mRotationCenterY = pRotationCenterY;
    }

    public float getRotationCenterX() {
        return Float.isNaN(mRotationCenterX) ? mWidth / 2 : mRotationCenterX;
    }

    public float getRotationCenterY() {
        return Float.isNaN(mRotationCenterY) ? mHeight / 2 : mRotationCenterY;
    }

    public void setScale(float pScale) {
        setScale(pScale, pScale);
    }

    @Override
    public void setScale(float pScaleX, float pScaleY) {
        mScaleX = pScaleX;
        mScaleY = pScaleY;
    }

    public void setScaleCenter(float pScaleCenterX, float pScaleCenterY) {
        mScaleCenterX = pScaleCenterX;
        mScaleCenterY = pScaleCenterY;
    }

    public float getScaleCenterX() {
        return Float.isNaN(mScaleCenterX) ? mWidth / 2 : mScaleCenterX;
    }

    public float getScaleCenterY() {
        return Float.isNaN(mScaleCenterY) ? mHeight / 2 : mScaleCenterY;
    }

    // Colour and flags

    public void setColor(float pRed, float pGreen, float pBlue) {
    }

    /**
     * The three-float setColor has an empty body in this stub, so only alpha is kept; AndEngine's
     * Entity stores the red, green and blue as well.
     */
    public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
        setColor(pRed, pGreen, pBlue);
        mAlpha = pAlpha;
    }

    public float getAlpha() {
        return mAlpha;
    }

    public void setAlpha(float pAlpha) {
        mAlpha = pAlpha;
    }

    @Override
    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean pVisible) {
        mVisible = pVisible;
    }

    public void setIgnoreUpdate(boolean pIgnoreUpdate) {
        mIgnoreUpdate = pIgnoreUpdate;
    }

    /**
     * Not kept in this stub, unlike AndEngine's Entity, which stores the culling flag.
     */
    public void setCullingEnabled(boolean pCullingEnabled) {
    }

    @Override
    public int getZIndex() {
        return mZIndex;
    }

    public void setZIndex(int pZIndex) {
        mZIndex = pZIndex;
    }

    // Tree

    @Override
    public IEntity getParent() {
        return mParent;
    }

    @Override
    public void setParent(IEntity pParent) {
        mParent = pParent;
    }

    public void attachChild(IEntity pEntity) {
        if (pEntity.getParent() != null) {
            throw new IllegalStateException("The entity already has a parent: " + pEntity);
        }
        mChildren.add(pEntity);
        pEntity.setParent(this);
    }

    @Override
    public boolean detachChild(IEntity pEntity) {
        boolean removed = mChildren.remove(pEntity);
        if (removed) {
            pEntity.setParent(null);
        }
        return removed;
    }

    public boolean detachSelf() {
        return mParent != null && mParent.detachChild(this);
    }

    @Override
    public int getChildCount() {
        return mChildren.size();
    }

    @Override
    public IEntity getChildByIndex(int pIndex) {
        return mChildren.get(pIndex);
    }

    // Stable, so children with equal z index keep their attach order.
    public void sortChildren() {
        mChildren.sort(Comparator.comparingInt(IEntity::getZIndex));
    }

    // Update handlers and modifiers

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    public void registerEntityModifier(EntityModifier pEntityModifier) {
        mEntityModifiers.add(pEntityModifier);
    }

    public boolean unregisterEntityModifier(EntityModifier pEntityModifier) {
        return mEntityModifiers.remove(pEntityModifier);
    }

    @Override
    public final void onUpdate(float pSecondsElapsed) {
        if (!mIgnoreUpdate) {
            onManagedUpdate(pSecondsElapsed);
        }
    }

    // Update handlers, then entity modifiers (a finished one is dropped), then children.
    protected void onManagedUpdate(float pSecondsElapsed) {
        // Handlers run before modifiers here, whereas AndEngine's Entity updates its entity
        // modifiers first and its update handlers after them.
        for (IUpdateHandler updateHandler : mUpdateHandlers) {
            updateHandler.onUpdate(pSecondsElapsed);
        }
        for (EntityModifier modifier : mEntityModifiers) {
            modifier.onUpdate(pSecondsElapsed, this);
            if (modifier.isFinished()) {
                mEntityModifiers.remove(modifier);
            }
        }
        for (IEntity child : mChildren) {
            child.onUpdate(pSecondsElapsed);
        }
    }

    @Override
    public void reset() {
        // Modifiers and children are left alone here; AndEngine's Entity.reset also resets its
        // entity modifiers and each child.
        mVisible = true;
        mIgnoreUpdate = false;
        mRotation = 0;
        mScaleX = 1;
        mScaleY = 1;
        setColor(1, 1, 1, 1);
    }

    // Coordinates: local -> parent is scale about the scale centre, rotate (degrees, clockwise on screen) about the rotation centre, then move by (x, y).

    @Override
    public float[] convertLocalToSceneCoordinates(float pX, float pY) {
        float scaleCenterX = getScaleCenterX(), scaleCenterY = getScaleCenterY();
        float x = scaleCenterX + (pX - scaleCenterX) * mScaleX - getRotationCenterX();
        float y = scaleCenterY + (pY - scaleCenterY) * mScaleY - getRotationCenterY();
        double radians = Math.toRadians(mRotation);
        float cos = (float) Math.cos(radians), sin = (float) Math.sin(radians);
        float parentX = mX + getRotationCenterX() + x * cos - y * sin;
        float parentY = mY + getRotationCenterY() + x * sin + y * cos;
        return mParent == null ? new float[] {parentX, parentY} : mParent.convertLocalToSceneCoordinates(parentX, parentY);
    }

    @Override
    public float[] convertSceneToLocalCoordinates(float pX, float pY) {
        float[] parent = mParent == null ? new float[] {pX, pY} : mParent.convertSceneToLocalCoordinates(pX, pY);
        float x = parent[0] - mX - getRotationCenterX(), y = parent[1] - mY - getRotationCenterY();
        double radians = Math.toRadians(mRotation);
        float cos = (float) Math.cos(radians), sin = (float) Math.sin(radians);
        float scaleCenterX = getScaleCenterX(), scaleCenterY = getScaleCenterY();
        float unrotatedX = getRotationCenterX() + x * cos + y * sin;
        float unrotatedY = getRotationCenterY() - x * sin + y * cos;
        return new float[] {scaleCenterX + (unrotatedX - scaleCenterX) / mScaleX, scaleCenterY + (unrotatedY - scaleCenterY) / mScaleY};
    }

    // Whether a scene point lies inside this entity's rectangle.
    @Override
    public boolean contains(float pX, float pY) {
        float[] local = convertSceneToLocalCoordinates(pX, pY);
        return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
    }

    // Overlap of the two rectangles' bounding boxes in scene coordinates.
    public boolean collidesWith(IEntity pOther) {
        // Tests axis-aligned boxes around the rotated corners, so two rotated rectangles can
        // collide here without touching; AndEngine's rectangular shapes test the actual rotated
        // outlines.
        float[] a = getSceneBounds(this), b = getSceneBounds(pOther);
        return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
    }

    private static float[] getSceneBounds(IEntity pEntity) {
        float[] bounds = {Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        for (int corner = 0; corner < 4; corner++) {
            float[] point = pEntity.convertLocalToSceneCoordinates(corner % 2 * pEntity.getWidth(), corner / 2 * pEntity.getHeight());
            bounds[0] = Math.min(bounds[0], point[0]);
            bounds[1] = Math.min(bounds[1], point[1]);
            bounds[2] = Math.max(bounds[2], point[0]);
            bounds[3] = Math.max(bounds[3], point[1]);
        }
        return bounds;
    }

    // Touch and drawing hooks

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }

    protected void preDraw(GLState pGLState, Camera pCamera) {
    }

    public void dispose() {
    }
}
