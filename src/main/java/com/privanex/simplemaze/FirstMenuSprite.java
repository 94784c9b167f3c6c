/*
 * Maze-size button in the menu column: a touch-down asks the activity to start loading a level
 * with the code 111.
 */
package com.privanex.simplemaze;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class FirstMenuSprite extends AnimatedSprite {
	private MenuScene scene;
	
	FirstMenuSprite(MenuScene scene, float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
		this.scene = scene;
	}
	
	/**
	 * Only the down event starts loading, so a single tap triggers it once; every touch is
	 * reported as handled.
	 */
	public final boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()){			
			scene.activity.startLevelLoading(111);
		}
		return true;
	}
}
