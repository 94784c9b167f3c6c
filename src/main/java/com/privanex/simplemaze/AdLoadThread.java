package com.privanex.simplemaze;

final class AdLoadThread extends Thread	{
	final AdOverlayScene game;
	
	AdLoadThread(AdOverlayScene game) {
		this.game = game;
	}

	public final void run() {
		try {
			// AsyncTask.execute must be called on the UI thread, so the download is posted there.
			game.activity.runOnUiThread(new AdLoadRunnable(this));
			sleep(10);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	} 
}
