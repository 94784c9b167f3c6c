// Stand-in for AndEngine's PhysicsConnectorManager: the registered connectors, searchable by shape.
package org.andengine.extension.physics.box2d;

import java.util.ArrayList;

import org.andengine.entity.IEntity;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {
    public PhysicsConnector findPhysicsConnectorByShape(IEntity pShape) {
        for (PhysicsConnector connector : this) {
            if (connector.getShape() == pShape) {
                return connector;
            }
        }
        return null;
    }

    void onUpdate(float pSecondsElapsed) {
        for (PhysicsConnector connector : new ArrayList<>(this)) {
            connector.onUpdate(pSecondsElapsed);
        }
    }
}
