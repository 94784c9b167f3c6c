/*
 * Worker thread that posts an AdLoadRunnable to the UI thread, then sleeps 10 ms before ending.
 */
package com.privanex.simplemaze;

final class AdLoadThread extends Thread	{
	final AdOverlayScene adScene;
	
	AdLoadThread(AdOverlayScene adScene) {
		this.adScene = adScene;
	}

	public final void run() {
		try {
			adScene.activity.runOnUiThread(new AdLoadRunnable(this));
			sleep(10);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	} 
}
