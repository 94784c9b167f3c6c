/*
 * A pool of PhysicsRectangle entities. New items are created at 1 by 1 and attached to the game
 * scene once, items taken from the pool get reset(), and returned items stop receiving updates.
 */
package com.privanex.simplemaze;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class RectanglePool extends GenericPool
{
	private MainActivity	activity;

	@Override
	protected final void onHandleObtainItem(final Object pRectangle)
	{
		((PhysicsRectangle) pRectangle).reset();
	}

	@Override
	protected final void onHandleRecycleItem(final Object pRectangle)
	{
		((PhysicsRectangle) pRectangle).setIgnoreUpdate(true);
	}

	public RectanglePool(MainActivity pActivity,
			final ITextureRegion pTextureRegion)
	{
		super();

		activity = pActivity;

		// A null region makes construction fail with IllegalArgumentException.
		if (pTextureRegion == null)
		{
			throw new IllegalArgumentException(
					"The texture region must not be NULL");
		}
	}

	@Override
	protected final Object onAllocatePoolItem()
	{
		final PhysicsRectangle rectangle = new PhysicsRectangle(activity, 1, 1,
				1, 1, activity.vboManager);
		// Attaching each rectangle when it is allocated means that obtaining and recycling never
		// attach it again; gameScene must exist before the first item is allocated.
		activity.gameScene.attachChild(rectangle);

		return rectangle;
	}
}
