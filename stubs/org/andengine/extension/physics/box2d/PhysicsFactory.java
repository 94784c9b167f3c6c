// Stand-in for AndEngine's PhysicsFactory: fixture definitions and box bodies matching a shape's scene rectangle.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.andengine.entity.IEntity;

public final class PhysicsFactory {
    private PhysicsFactory() {
    }

    public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction) {
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = pDensity;
        fixtureDef.restitution = pElasticity;
        fixtureDef.friction = pFriction;
        return fixtureDef;
    }

    // A box body centred on the shape's centre in scene coordinates, with the shape's size and rotation.
    public static Body createBoxBody(PhysicsWorld pPhysicsWorld, IEntity pShape, BodyType pBodyType, FixtureDef pFixtureDef) {
        float ratio = PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT;
        float[] center = pShape.convertLocalToSceneCoordinates(pShape.getWidth() / 2, pShape.getHeight() / 2);
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = pBodyType;
        bodyDef.position.set(center[0] / ratio, center[1] / ratio);
        bodyDef.angle = (float) Math.toRadians(pShape.getRotation());
        Body body = pPhysicsWorld.createBody(bodyDef);
        PolygonShape box = new PolygonShape();
        // Uses the unscaled size here; AndEngine's PhysicsFactory sizes the box from the shape's
        // scaled width and height.
        box.setAsBox(pShape.getWidth() / 2 / ratio, pShape.getHeight() / 2 / ratio);
        pFixtureDef.shape = box;
        body.createFixture(pFixtureDef);
        pFixtureDef.shape = null;
        box.dispose();
        return body;
    }
}
