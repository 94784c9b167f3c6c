/*
 * Tappable home ad: a touch-down opens the store page of adScene.targetPackage and then dismisses
 * the ad.
 */
package com.privanex.simplemaze;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class HomeAdSprite extends Sprite {
	private AdOverlayScene adScene;
	
	private MainActivity activity;
	
	HomeAdSprite(AdOverlayScene adScene, float pX, float pY, float pWidth,	float pHeight, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, MainActivity activity) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
		this.adScene = adScene;
		this.activity = activity;
	}
	
	public final boolean onAreaTouched(final TouchEvent pSceneTouchEvent,	final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			try {
				// The first try adds a campaign referrer to the market URI; if anything throws,
				// the catch repeats the lookup with the bare details URI.
				Uri uri = Uri.parse("market://details?id=" + adScene.targetPackage +  "&referrer=utm_source%3Dapps%26utm_term%3Dsimple_maze%26utm_campaign%3Dhome");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				// Opening only when some activity resolves the intent keeps startActivity from
				// failing on devices without a market handler, and the click is tracked only when
				// the page actually opens.
				final List<ResolveInfo> list = adScene.activity.getPackageManager().queryIntentActivities(intent, 0);
				if (list.size() > 0) {
					adScene.activity.startActivity(intent);
					adScene.activity.trackEvent("Home ad clicked", adScene.targetPackage);
				}
			} catch (Exception e) {				
				Uri uri = Uri.parse("market://details?id=" + adScene.targetPackage);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				final List<ResolveInfo> list = adScene.activity.getPackageManager().queryIntentActivities(intent, 0);
				if (list.size() > 0) {
					adScene.activity.startActivity(intent);
					adScene.activity.trackEvent("Home ad clicked", adScene.targetPackage);
				}
			}
			// Dismissed on every touch-down, whether or not a store page was found.
			adScene.dismissAd();
		}
		return true;
	}
	
}
