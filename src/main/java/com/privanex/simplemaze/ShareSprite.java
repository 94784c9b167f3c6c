/*
 * A touchable sprite for the score screen. A finger-down touch plays the click sound when sound is
 * on and opens the system share chooser with a plain-text message that points to the game's store
 * page.
 */
package com.privanex.simplemaze;

import android.content.Intent;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ShareSprite extends Sprite
{
	private ScoreScene	scene;

	ShareSprite(final ScoreScene pScene, final float pX, final float pY,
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
			// Any exception, for example when no app accepts the share, is swallowed and the touch
			// still returns true.
			try
			{
				// The click plays only when sound is enabled and uiSound is loaded.
				if (scene.mainActivity.soundEnabled
						&& scene.mainActivity.uiSound != null)
				{
					scene.mainActivity.uiSound.play();
				}

				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);

				sendIntent.setType("text/plain");

				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Simple maze");

				sendIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								"https://play.google.com/store/apps/details?id=com.privanex.simplemaze&referrer=utm_source%3Dapps%26utm_term%3Dsimple_maze%26utm_campaign%3Dshared");

				// The chooser lets any app that accepts text/plain receive the share, and it shows
				// the picker even when the user has set a default app.
				scene.mainActivity.startActivity(Intent.createChooser(
						sendIntent, "Share via"));
			}
			catch (Exception e)
			{

			}
		}
		// True is returned for every touch phase, so the touch counts as handled.
		return true;
	}
}
