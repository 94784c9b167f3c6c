/*
 * Fires once from an engine timer to build the activity's runtime state. It resets the HUD and
 * lists, loads preferences and textures, and creates the scenes. It then shows the main menu and
 * starts menu music. Finally it starts either UiDelayThread or FeedbackThread, or counts down the
 * alert counter.
 */
package com.privanex.simplemaze;

import java.util.ArrayList;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

final class SceneSetupTimerCallback implements ITimerCallback {
	
	final MainActivity activity;
	
	SceneSetupTimerCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTimePassed(final TimerHandler pTimerHandler) {
		// Unregistering first makes this setup run only once, even if the timer repeats.
		activity.mEngine.unregisterUpdateHandler(pTimerHandler);
		activity.hud = new HUD();
        activity.hud.setTouchAreaBindingOnActionDownEnabled(true);
        // The new HUD is detached from the camera here, so the main menu shows without it.
        activity.camera.setHUD(null);
        activity.walls = new ArrayList<>();
        activity.layers = new ArrayList<>();
        activity.batches = new ArrayList<>();
	  // load preferences
		activity.loadPreferences();
	  // graphics, game and main menu scenes
		activity.vboManager = activity.getVertexBufferObjectManager();
        // Textures load after the buffer manager is set and before createGameScene runs.
        activity.loadTextures();
        activity.createGameScene();
        activity.mEngine.setScene(activity.mainMenuScene);
        activity.currentScene = "mainMenuScene";
		if (!activity.menuMusic.isPlaying()) {
			activity.menuMusic.play();
		}
      // feedback
		if (activity.consentMode == 0) {
			Thread t = new UiDelayThread(this);
			t.start();
			return;
		}
		if (!activity.feedbackShown) {
			// alertShown counts down per launch: a value of 2 becomes 1 here. The feedback thread
			// starts only at 0 or below with network, so without network it keeps going negative.
			if ((activity.alertShown <= 0) && activity.isNetworkAvailable()) {
				Thread t = new FeedbackThread(this);
				t.start();
				return;
			}
			activity.alertShown--;
		}
	}
}
