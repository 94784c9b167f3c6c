/*
 * Full-screen sprite for a downloaded ad image; it swallows touches and adjusts GL state in
 * preDraw.
 */
package com.privanex.simplemaze;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class AdImageSprite extends Sprite {
	
	private AdImageDownloadTask task;
	
	/**
	 * Always placed at 0,0 with size 480 by 800, whatever position and size are passed.
	 */
	AdImageSprite(AdImageDownloadTask task, float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, 480, 800, pTextureRegion, pVertexBufferObjectManager);
		this.task = task;
	}
	
	/*
	 * Turns on dithering before the ad image is drawn.
	 */
	
	protected final void preDraw(GLState pGLState, Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		pGLState.enableDither();	
	}
	
	/**
	 * Returns true on every touch without acting, so taps on the ad image are consumed here.
	 */
	public final boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			
		}
		return true;
	}
	
}
