/*
 * A touchable sprite for the score screen. A finger-down touch asks the activity, reached through
 * its ScoreScene, to start loading the current level again.
 */
package com.privanex.simplemaze;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ActionSprite extends Sprite
{
	private ScoreScene	scene;

	ActionSprite(final ScoreScene pScene, final float pX, final float pY,
			final float pWidth, final float pHeight,
			final ITextureRegion pTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, pWidth, pHeight, pTextureRegion,
				pVertexBufferObjectManager);

		scene = pScene;
	}

	@Override
	public final boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		if (pSceneTouchEvent.isActionDown())
		{
			// This reloads currentLevel rather than advancing, and only the down action triggers
			// it.
			scene.mainActivity
					.startLevelLoading(scene.mainActivity.currentLevel);
		}
		// True is returned for every touch phase, so the touch counts as handled.
		return true;
	}
}
