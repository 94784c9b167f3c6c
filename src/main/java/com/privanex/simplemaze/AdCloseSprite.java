/*
 * Close button for the ad overlay: a touch-down dismisses the ad through the shared
 * AdOverlayScene.
 */
package com.privanex.simplemaze;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class AdCloseSprite extends Sprite {
	private AdOverlayScene adScene;
	
	private MainActivity activity;
	
	AdCloseSprite(AdOverlayScene adScene, float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, 
			VertexBufferObjectManager pVertexBufferObjectManager, MainActivity activity) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
		this.adScene = adScene;
		this.activity = activity;
	}
	
	/**
	 * Acts on touch-down only, so one tap dismisses once; returning true marks every touch event
	 * as handled so it is not passed to other touch areas.
	 */
	public final boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			adScene.dismissAd();
		}
		return true;
	}
}
