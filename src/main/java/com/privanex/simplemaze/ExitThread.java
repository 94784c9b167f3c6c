/*
 * Posts an ExitRunnable so the activity is finished on the UI thread.
 */
package com.privanex.simplemaze;

final class ExitThread extends Thread	{
	final AdOverlayScene adScene;
	
	ExitThread(AdOverlayScene adScene)	{
		this.adScene = adScene;
	}

	public final void run() {
		adScene.activity.runOnUiThread(new ExitRunnable(this));
	}
}
