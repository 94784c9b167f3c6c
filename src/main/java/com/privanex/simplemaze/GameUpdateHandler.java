/*
 * Per-frame update of the maze scene: it refreshes the elapsed-time text, turns the direction into
 * the player body's velocity, and shows the result screen when the player touches the finish
 * marker once finishing is enabled.
 */
package com.privanex.simplemaze;

import com.badlogic.gdx.math.Vector2;

import org.andengine.engine.handler.IUpdateHandler;

final class GameUpdateHandler implements IUpdateHandler{

	private GameScene scene;
	private MainActivity activity;
	
	GameUpdateHandler(GameScene s, MainActivity a){
		scene = s;
		activity = a;
	}
	
	
	@Override
	public void onUpdate(float pSecondsElapsed) {
		
		long current = System.currentTimeMillis();
		// Seconds since startTime; for example, 2,500 ms gives 2.5, which the text shows with one
		// decimal in the default locale.
		scene.activity.currentTime = (current - scene.activity.startTime) / 1000.0f;
		scene.activity.scoreText.setText(String.format("%.1f", scene.activity.currentTime));
		// For example, a direction of (0.6, 0.8) with moveSpeed 10 gives a velocity of (6, 8).
		scene.activity.playerBody.setLinearVelocity(new Vector2(scene.activity.moveSpeed * scene.activity.directionX, scene.activity.moveSpeed * scene.activity.directionY));				
		// the finish counts only after the first three seconds
		if(scene.activity.currentTime > 3 && scene.activity.levelRunning && !scene.activity.finishEnabled){
			scene.activity.finishEnabled = true;
		}
		if(scene.activity.animatedPlayer.collidesWith(scene.activity.finishMarker) && scene.activity.finishEnabled){
			scene.activity.showResultScene();
		}
	}

	@Override
	public void reset() {
			
	}

}
