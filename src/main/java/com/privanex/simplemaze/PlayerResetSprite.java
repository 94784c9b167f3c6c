/*
 * Touchable sprite that, on finger down, resets the level attempt. It moves the player body back
 * to the start marker, restarts the timer, plays the UI sound, and hides the pause buttons and the
 * three markers.
 */
package com.privanex.simplemaze;

import com.badlogic.gdx.math.Vector2;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class PlayerResetSprite extends Sprite
{
	private MainActivity activity;
	
	PlayerResetSprite(MainActivity parent, float pX, float pY, float pWidth, float pHeight, ITextureRegion region, VertexBufferObjectManager vbo)
	{
		// x comes from pX and y is fixed at 50.
		super(pX, 50, pWidth, pHeight, region, vbo);
		this.activity = parent;
	}

	@Override
	public final boolean onAreaTouched(final TouchEvent event, final float x, final float y) 
	{
		if(event.isActionDown())
		{			
			// The target is the start marker's centre divided by 32; a marker at x 64 with width
			// 32 gives (64 + 16) / 32 = 2.5. The body keeps its current angle.
			Vector2 position = Vector2Pool.obtain((this.activity.startMarker.getX() + (this.activity.startMarker.getWidth()) / 2) / 32, (this.activity.startMarker.getY() + (this.activity.startMarker.getHeight() / 2)) / 32);
			this.activity.playerBody.setTransform(position, this.activity.playerBody.getAngle());
			// The pooled vector goes back to the pool right after setTransform has used it.
			Vector2Pool.recycle(position);
			this.activity.startTime = System.currentTimeMillis();
    			
			if(this.activity.uiSound != null)
			{
				this.activity.uiSound.play();
			}
			
			this.activity.pauseButtonLeft.setVisible(false);
			this.activity.pauseButtonRight.setVisible(false);
			// The pause buttons lose their touch areas as well as their visibility, so they stop
			// reacting until they are registered again.
			this.activity.hud.unregisterTouchArea(this.activity.pauseButtonLeft);
			this.activity.hud.unregisterTouchArea(this.activity.pauseButtonRight);
			this.activity.markerGreen.setVisible(false);
			this.activity.markerBlue.setVisible(false);
			this.activity.markerRed.setVisible(false);
		}
		return true;
	}
}
