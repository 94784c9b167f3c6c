/*
 * Touchable sprite that, on finger down, plays the secondary UI sound if it is loaded and switches
 * the engine back to the level scene.
 */
package com.privanex.simplemaze;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class LevelSelectSprite extends Sprite
{
	private MainActivity activity;
	
	LevelSelectSprite(MainActivity parent, float pX, float pY, float pWidth, float pHeight, ITextureRegion region, VertexBufferObjectManager vbo)
	{
		// Placed at (50, 50) with the given width and height.
		super(50, 50, pWidth, pHeight, region, vbo);
		this.activity = parent;
	}

	@Override
	public final boolean onAreaTouched(final TouchEvent event, final float x, final float y) 
	{
		if(event.isActionDown())
		{
			if(this.activity.uiSoundSecondary != null)
			{
    			this.activity.uiSoundSecondary.play();
			}
			this.activity.mEngine.setScene(this.activity.levelScene);
			this.activity.currentScene = "levelScene";
			// Clears the chase entity and HUD and resets the camera to zoom 1 over the 480 by 800
			// area centred at (240, 400), so the level scene no longer follows the player.
			this.activity.camera.setChaseEntity(null);
			this.activity.camera.setHUD(null);		 
			this.activity.camera.setZoomFactorDirect(1.0f);
			this.activity.camera.setCenterDirect(240, 400);
			this.activity.camera.set(0, 0, 480, 800);
		}
		// Returns true for every event on the sprite, so touches are consumed even when they are
		// not action down.
		return true;
	}
}
