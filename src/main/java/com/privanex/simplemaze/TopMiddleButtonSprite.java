/*
 * Touchable 60 by 60 sprite at (350, 5). On finger down it plays the UI sound if loaded and drops
 * the blue marker where the player is, matching the player's rotation.
 */
package com.privanex.simplemaze;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class TopMiddleButtonSprite extends Sprite
{
	private MainActivity activity;
	
	TopMiddleButtonSprite(MainActivity parent, float pX, float pY, float pWidth, float pHeight, ITextureRegion region, VertexBufferObjectManager vbo)
	{
		super(350, 5, 60, 60, region, vbo);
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
			    		
	    	// Pressing again moves the single blue marker instead of adding another.
	    	if(this.activity.markerBlue.isVisible() == false)
	    	{
	    		this.activity.markerBlue.setVisible(true);
	    	}
			    		
	    	this.activity.markerBlue.setPosition(this.activity.animatedPlayer.getX(), this.activity.animatedPlayer.getY());
	    	this.activity.markerBlue.setRotation(this.activity.animatedPlayer.getRotation());
		}
		// Returns true for every touch, so the button consumes it.
		return true;
	}
}
