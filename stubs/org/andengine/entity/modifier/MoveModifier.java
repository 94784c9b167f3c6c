// Stand-in for AndEngine's MoveModifier: moves an entity's top-left from..to over a duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends EntityModifier {
    public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY, IEaseFunction pEaseFunction) {
        super(pDuration, pFromX, pToX, pFromY, pToY, pEaseFunction);
    }

    @Override
    protected void onSetValues(IEntity pEntity, float pX, float pY) {
        pEntity.setPosition(pX, pY);
    }
}
