/*
 * Posts a SceneLaunchTask to the activity's UI thread, then sleeps ten milliseconds before ending.
 */
package com.privanex.simplemaze;

final class UiDelayThread extends Thread {
	
	final SceneSetupTimerCallback callback;
	
	UiDelayThread(SceneSetupTimerCallback callback) {
		this.callback = callback;
	}
	@Override
	public final void run() {
		try {
			callback.activity.runOnUiThread(new SceneLaunchTask(this));
			Thread.sleep(10);
		}
		catch (InterruptedException e) {
			// An interrupt only cuts the sleep short, because the task is already posted.
			e.printStackTrace();
		}
	}
}
