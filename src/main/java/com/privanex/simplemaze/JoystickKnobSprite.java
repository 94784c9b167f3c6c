/*
 * Drag handling for the on-screen joystick: touch points in the sprite's local space move the knob
 * within the base, produce a direction capped at 1 per axis, rotate the player, and start the run
 * music on a press. A release, handled in any mode, recentres the knob, zeroes the direction,
 * clears levelStarted, stops the player's animation and pauses the music.
 */
package com.privanex.simplemaze;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Knob of the on-screen joystick. It sets the player's direction components, directionX and
 * directionY, on the activity.
 */
final class JoystickKnobSprite extends Sprite{

	private MainActivity activity;
	
	JoystickKnobSprite(MainActivity a, float pX, float pY, float pWidth,
			float pHeight, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion,
				pVertexBufferObjectManager);
		activity = a;
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		// && binds tighter than ||, so a down event enters this block in any joystick mode, while
		// a move enters only in mode 2.
		if(pSceneTouchEvent.isActionDown() || pSceneTouchEvent.isActionMove() && activity.joystickMode == 2){
			
			float dist = (float)Math.sqrt(Math.pow(activity.joystickCenterX - pTouchAreaLocalX, 2) + Math.pow(activity.joystickCenterY - pTouchAreaLocalY, 2));
			float tx = 0;
			float ty = 0;
			// scale the touch point down when it lies outside the joystick radius
			if(dist > activity.joystickBaseSize){
				tx = activity.joystickBaseSize * pTouchAreaLocalX / dist; 
				ty = activity.joystickBaseSize * pTouchAreaLocalY / dist;
			} else{
				tx = pTouchAreaLocalX;
				ty = pTouchAreaLocalY;
			}
			// The knob's top-left is clamped to [-knobSize/2, baseSize - knobSize/2] on each axis,
			// so its centre stays within 0..baseSize; for example, with knob 40, base 100 and
			// touch x 130, the value 110 is clamped to 80.
			float ax = pTouchAreaLocalX - activity.joystickKnobSize / 2.0f;
			float ay = pTouchAreaLocalY - activity.joystickKnobSize / 2.0f;
			if(ax < -activity.joystickKnobSize / 2.0f){
				ax = -activity.joystickKnobSize / 2.0f;
			}else if(ax > activity.joystickBaseSize - activity.joystickKnobSize / 2.0f){
				ax = activity.joystickBaseSize - activity.joystickKnobSize / 2.0f;
			}
			if(ay < -activity.joystickKnobSize / 2.0f){
				ay = -activity.joystickKnobSize / 2.0f;
			}else if(ay > activity.joystickBaseSize - activity.joystickKnobSize / 2.0f){
				ay = activity.joystickBaseSize - activity.joystickKnobSize / 2.0f;
			}			
			
			activity.joystickCenter.setPosition(ax, ay);
			// joystickAngle runs from the touch point toward the centre, opposite to the push
			// direction.
			activity.joystickAngle = (float)Math.atan2(activity.joystickCenterY - ty, activity.joystickCenterX - tx);	
			// Offsets are scaled so that an eighth of the base size already reaches 1 after the
			// clamp below; with centre (50, 50) and base 100, a touch at (60, 60) gives (0.8,
			// 0.8).
			activity.directionX = (tx - activity.joystickCenterX) / activity.joystickBaseSize * 8.0f;
			activity.directionY = (ty - activity.joystickCenterY) / activity.joystickBaseSize * 8.0f;
			
			if(pSceneTouchEvent.isActionDown()){
				if(activity.runMusic != null && !activity.runMusic.isPlaying()){
					activity.runMusic.play();
				}
			}			
		}	
		
		if(pSceneTouchEvent.isActionUp()){
			activity.joystickCenter.setPosition(activity.joystickCenterX - activity.joystickKnobSize / 2.0f, activity.joystickCenterY - activity.joystickKnobSize / 2.0f);
			activity.directionX = 0;
			activity.directionY = 0;
			activity.levelStarted = false;
			activity.animatedPlayer.stopAnimation(0);
			if(activity.runMusic != null && activity.runMusic.isPlaying()){
				activity.runMusic.pause();
			}			
		}
		
		// The angle is taken before clamping, and each clamped component is then multiplied by the
		// cos or sin of it, so (0.8, 0.8) at 45 degrees becomes about (0.566, 0.566).
		float dynamicAngle = (float)Math.atan2(activity.directionY, activity.directionX);
		if(activity.directionX > 1){
			activity.directionX = 1;
		}else if(activity.directionX < -1){
			activity.directionX = -1;
		}
		if(activity.directionY > 1){
			activity.directionY = 1;
		}else if(activity.directionY < -1){
			activity.directionY = -1;
		}
		activity.directionX = (float)(Math.abs(activity.directionX) * Math.cos(dynamicAngle));
		activity.directionY = (float)(Math.abs(activity.directionY) * Math.sin(dynamicAngle));
		// The player is rotated only when both components are non-zero, so a pure horizontal or
		// vertical push, or a release, leaves its rotation as it is.
		if(activity.directionX != 0 && activity.directionY != 0){
			activity.animatedPlayer.setRotation((float)((dynamicAngle * 180.0f) / Math.PI));
		}		
		return true;
	}	
	
}
