/*
 * Maze-size button on the top row: a touch-down asks the activity to start loading a level with
 * the code 666.
 */
package com.privanex.simplemaze;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class SixthMenuSprite extends AnimatedSprite {
	private MenuScene scene;
	
	SixthMenuSprite(MenuScene scene, float pX, float pY, float pWidth,
			float pHeight, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion,
				pVertexBufferObjectManager);
		this.scene = scene;
	}
	
	/**
	 * Acts only on touch-down, so one tap starts loading once; returning true marks every touch as
	 * handled.
	 */
	public final boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			scene.activity.startLevelLoading(666);
		}
		return true;
	}
	
}
