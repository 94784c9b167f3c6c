/*
 * One of four difficulty sprites that act as a radio group: a touch-down dims all four, shows this
 * one at full alpha, sets activity.difficulty to 0 and plays the UI sound if it is loaded.
 */
package com.privanex.simplemaze;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class OptionZeroSprite extends Sprite {
	private MenuScene scene;
	
	OptionZeroSprite(MenuScene scene, float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
		this.scene = scene;
	}

	/**
	 * All four are dimmed before this one is raised, so only one option shows at full alpha; every
	 * touch is reported as handled.
	 */
	public final boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			scene.optionOne.setAlpha(0.4f);
			scene.optionTwo.setAlpha(0.4f);
			scene.optionThree.setAlpha(0.4f);
			scene.optionZero.setAlpha(0.4f);
			this.setAlpha(1);
			scene.activity.difficulty = 0;
			if (scene.activity.uiSound != null)  scene.activity.uiSound.play();
		}
		return true;
	}
	
}
