package com.privanex.simplemaze;

final class ExitThread extends Thread	{
	final AdOverlayScene game;
	
	ExitThread(AdOverlayScene game)	{
		this.game = game;
	}

	public final void run() {
		// finish() is posted to the UI thread rather than called from this thread.
		game.activity.runOnUiThread(new ExitRunnable(this));
	}
}
