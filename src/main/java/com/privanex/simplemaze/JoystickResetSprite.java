/*
 * Touch area that, in joystickMode 2, returns the knob to the joystick centre, zeroes the
 * direction, clears levelStarted and pauses the run music if it is playing. It reacts to any touch
 * action, reports every touch as handled in any mode, and does not call stopAnimation.
 */
package com.privanex.simplemaze;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class JoystickResetSprite extends Sprite{

	private MainActivity activity;
	
	JoystickResetSprite(MainActivity a, float pX, float pY, float pWidth,
			float pHeight, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion,
				pVertexBufferObjectManager);
		activity = a;
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		if(activity.joystickMode == 2){
			activity.joystickCenter.setPosition(
							activity.joystickCenterX - activity.joystickKnobSize / 2.0f, 
							activity.joystickCenterY - activity.joystickKnobSize / 2.0f);
			activity.directionX = 0;
			activity.directionY = 0;
			activity.levelStarted = false;	
			if(activity.runMusic != null && activity.runMusic.isPlaying()){
				activity.runMusic.pause();
			}				
		}		
		
		return true;
	}	
}
