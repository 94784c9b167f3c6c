/*
 * A rectangle entity that holds a Box2D Body and is handed out by RectanglePool. Its reset()
 * override is empty, so taking it from the pool leaves its position, size and flags as they were.
 */
package com.privanex.simplemaze;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class PhysicsRectangle extends Rectangle
{
	// ===========================================================
	// Fields
	// ===========================================================
	Body			 body;
	private MainActivity activity;

	// ===========================================================
	// Constructors
	// ===========================================================
	public PhysicsRectangle(MainActivity pActivity, final float pX,
			final float pY, final float pWidth, final float pHeight,
			final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		
		activity = pActivity;

		// With these three settings the engine neither draws nor updates the entity, so many of
		// them can stay attached to the scene at low cost.
		this.setCullingEnabled(true);
		this.setIgnoreUpdate(true);
		this.setVisible(false);
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	@Override
	public final void reset()
	{
		
	}
}
