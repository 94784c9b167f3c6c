/*
 * Full-screen image sprite that AdOverlayScene places under its home and close icons; it draws
 * with GL dithering turned on and reports every touch it receives as handled.
 */
package com.privanex.simplemaze;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class AdBackgroundSprite extends Sprite {
	
	private AdOverlayScene adScene;
	private MainActivity activity;

	AdBackgroundSprite(AdOverlayScene s, float pX, float pY, float pWidth,
			float pHeight, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, MainActivity a) {
		// The sprite is placed at the origin at 480 by 800, the same frame as the overlay
		// background sprite it is attached to.
		super(0, 0, 480, 800, pTextureRegion, pVertexBufferObjectManager);
		adScene = s;
		activity = a;
	}
	
	@Override
	protected void preDraw(GLState pGLState, Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		// Dithering is enabled after the base preDraw has set up GL state, so it applies to this
		// sprite's draw.
		pGLState.enableDither();
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		pSceneTouchEvent.isActionDown();
		
		return true;
	}	
	
}
