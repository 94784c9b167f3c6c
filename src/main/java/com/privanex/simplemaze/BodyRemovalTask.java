/*
 * Runnable that removes one wall. It detaches the physics connector, destroys the body, removes
 * the rectangle from the game scene, disposes it and drops it from the activity's walls list. A
 * null connector makes it do nothing.
 */
package com.privanex.simplemaze;

import org.andengine.extension.physics.box2d.PhysicsConnector;

final class BodyRemovalTask implements Runnable
{
	private MainActivity activity;
	private PhysicsConnector connector;
	private PhysicsRectangle rectangle;
	
	BodyRemovalTask(MainActivity parent, PhysicsConnector connector, PhysicsRectangle rectangle)
	{
		this.activity = parent;
		this.connector = connector;
		this.rectangle = rectangle;
	}
	
	@Override
	public final void run()
    {
        if(this.connector != null)
        {
	        // Unregistered first so the physics world stops copying the body's position into the
	        // rectangle before the body is destroyed.
	        this.activity.physicsWorld.unregisterPhysicsConnector(this.connector);
	        this.rectangle.body.setActive(false);
	        this.activity.physicsWorld.destroyBody(this.rectangle.body);
	        this.activity.gameScene.detachChild(this.rectangle);
	        this.rectangle.dispose();
	        this.activity.walls.remove(this.rectangle);
        }
    }
}
