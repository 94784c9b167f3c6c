/*
 * Touch steering for joystickMode 1: a press or drag anywhere sets a unit direction on the
 * activity pointing from the player toward the finger, and lifting the finger clears it.
 */
package com.privanex.simplemaze;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;

final class GameSceneTouchListener implements IOnSceneTouchListener {

	private GameScene scene;
	private MainActivity activity;
	
	GameSceneTouchListener(GameScene s, MainActivity a){
		scene = s;
		activity = a;
	}
	
	@Override
	public boolean onSceneTouchEvent(Scene pScene,
			TouchEvent pSceneTouchEvent) {
		if((pSceneTouchEvent.isActionDown() || pSceneTouchEvent.isActionMove()) && scene.activity.joystickMode == 1){
			if(scene.activity.runMusic != null && !scene.activity.runMusic.isPlaying()){
				scene.activity.runMusic.play();
			}	
			
			// Example: a touch 3 along x and 4 along y from the player's position gives atan2(4,
			// 3), about 0.927 rad, so the direction is (0.6, 0.8) and the rotation is about 53.1
			// degrees.
			float angle = (float)Math.atan2(pSceneTouchEvent.getY() - scene.activity.animatedPlayer.getY(), 
					pSceneTouchEvent.getX() - scene.activity.animatedPlayer.getX());	
			
			scene.activity.directionX = (float)Math.cos(angle);
			scene.activity.directionY = (float)Math.sin(angle);
			AnimatedSprite player = scene.activity.animatedPlayer;
			player.setRotation((float)((angle * 180.0f) / Math.PI));
		}
		
		// A release is handled in every mode; it pauses the run music and zeroes the direction, so
		// the next update sets zero velocity.
		if(pSceneTouchEvent.isActionUp()){
			if(scene.activity.runMusic != null && scene.activity.runMusic.isPlaying()){
				scene.activity.runMusic.pause();
			}	
			
			scene.activity.directionX = 0;
			scene.activity.directionY = 0;			
		}
		
		return true;
	}

}
