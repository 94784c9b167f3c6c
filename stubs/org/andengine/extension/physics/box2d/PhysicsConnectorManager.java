// Stand-in for AndEngine's PhysicsConnectorManager: the registered connectors, searchable by shape.
package org.andengine.extension.physics.box2d;

import java.util.ArrayList;

import com.badlogic.gdx.physics.box2d.Body;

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

    public Body findBodyByShape(IEntity pShape) {
        PhysicsConnector connector = findPhysicsConnectorByShape(pShape);
        return connector == null ? null : connector.getBody();
    }

    void onUpdate(float pSecondsElapsed) {
        for (PhysicsConnector connector : new ArrayList<>(this)) {
            connector.onUpdate(pSecondsElapsed);
        }
    }
}
