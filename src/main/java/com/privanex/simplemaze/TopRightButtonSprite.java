/*
 * Touchable 60 by 60 sprite at (415, 5). On finger down it plays the UI sound if loaded and drops
 * the green marker where the player is, matching the player's rotation.
 */
package com.privanex.simplemaze;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class TopRightButtonSprite extends Sprite
{
	private MainActivity activity;
	
	TopRightButtonSprite(MainActivity parent, float pX, float pY, float pWidth, float pHeight, ITextureRegion region, VertexBufferObjectManager vbo)
	{
		super(415, 5, 60, 60, region, vbo);
		this.activity = parent;
	}

	@Override
	public final boolean onAreaTouched(final TouchEvent event, final float x, final float y) 
	{
		if(event.isActionDown())
		{
			if(this.activity.uiSound != null)
    		{
				this.activity.uiSound.play();
    		}
    			
    		// Pressing again moves the single green marker instead of adding another.
    		if(this.activity.markerGreen.isVisible() == false)
	    	{
    			this.activity.markerGreen.setVisible(true);
	    	}
    			
    		this.activity.markerGreen.setPosition(this.activity.animatedPlayer.getX(), this.activity.animatedPlayer.getY());
    		this.activity.markerGreen.setRotation(this.activity.animatedPlayer.getRotation());
		}
		// Returns true for every touch, so the button consumes it.
		return true;
	}
}
