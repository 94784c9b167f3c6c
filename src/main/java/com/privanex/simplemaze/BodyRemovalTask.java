package com.privanex.simplemaze;

import org.andengine.extension.physics.box2d.PhysicsConnector;

final class BodyRemovalTask implements Runnable
{
	private MainActivity activity;
	private PhysicsConnector connector;
	private PhysicsRectangle body;
	
	BodyRemovalTask(MainActivity parent, PhysicsConnector pc, PhysicsRectangle rectangle)
	{
		this.activity = parent;
		this.connector = pc;
		this.body = rectangle;
	}
	
	@Override
	public final void run()
    {
        // With a null connector nothing is removed, and the wall stays in walls. The connector is
        // unregistered before the body is destroyed.
        if(this.connector != null)
        {
	        this.activity.physicsWorld.unregisterPhysicsConnector(this.connector);
	        this.body.body.setActive(false);
	        this.activity.physicsWorld.destroyBody(this.body.body);
	        this.activity.gameScene.detachChild(this.body);
	        this.body.dispose();
	        this.activity.walls.remove(this.body);
        }
    }
}
