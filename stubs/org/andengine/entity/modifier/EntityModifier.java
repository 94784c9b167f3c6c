// Stand-in for AndEngine's entity modifiers: animates two values from..to over a duration, then calls onModifierFinished once.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class EntityModifier {
    private final IEaseFunction mEaseFunction;
    private float mDuration;
    private float mFromA, mToA, mFromB, mToB;
    private float mSecondsElapsed;
    private boolean mFinished;

    protected EntityModifier(float pDuration, float pFromA, float pToA, float pFromB, float pToB, IEaseFunction pEaseFunction) {
        mEaseFunction = pEaseFunction == null ? IEaseFunction.LINEAR : pEaseFunction;
        reset(pDuration, pFromA, pToA, pFromB, pToB);
    }

    // Restarts the modifier with new values: (duration, fromX, toX, fromY, toY).
    public void reset(float pDuration, float pFromA, float pToA, float pFromB, float pToB) {
        mDuration = pDuration;
        mFromA = pFromA;
        mToA = pToA;
        mFromB = pFromB;
        mToB = pToB;
        reset();
    }

    public void reset() {
        mSecondsElapsed = 0;
        mFinished = false;
    }

    public boolean isFinished() {
        return mFinished;
    }

    public void onUpdate(float pSecondsElapsed, IEntity pEntity) {
        if (mFinished) {
            return;
        }
        mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
        float percentage = mDuration <= 0 ? 1 : mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
        onSetValues(pEntity, mFromA + (mToA - mFromA) * percentage, mFromB + (mToB - mFromB) * percentage);
        if (mSecondsElapsed >= mDuration) {
            mFinished = true;
            onModifierFinished((Object) pEntity);
        }
    }

    protected abstract void onSetValues(IEntity pEntity, float pValueA, float pValueB);

    // Subclasses may override either form; the Object form hands on to the IEntity form.
    protected void onModifierFinished(Object pItem) {
        onModifierFinished((IEntity) pItem);
    }

    protected void onModifierFinished(IEntity pItem) {
    }
}
