/*
 * A touchable sprite for the score screen. A finger-down touch plays the UI click sound when one
 * is loaded and opens a store search for the publisher's other apps.
 */
package com.privanex.simplemaze;

import android.content.Intent;
import android.net.Uri;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class MoreAppsSprite extends Sprite
{
	private ScoreScene	scene;

	MoreAppsSprite(final ScoreScene pScene, final float pX, final float pY,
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
			// uiSound can be null, and in that case the sound is skipped without an error.
			if (scene.mainActivity.uiSound != null)
			{
				scene.mainActivity.uiSound.play();
			}

			Uri uri = Uri.parse("market://search?q=pub:Example Studio");
			Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
			// only open the store when an app can handle the intent
			if (scene.mainActivity.getPackageManager()
					.queryIntentActivities(marketIntent, 0)
					.size() > 0)
			{
				// startActivity throws ActivityNotFoundException when nothing handles the intent,
				// and nothing here catches it, so the check above is what keeps a tap safe on a
				// device without a store.
				scene.mainActivity.startActivity(marketIntent);
			}
		}
		// True is returned for every phase, so the touch counts as handled even when no store
		// opened.
		return true;
	}
}
