/*
 * Posted to the UI thread so the AsyncTask can be started there; if the network is up and
 * targetPackage is set, it downloads that package's image and passes pickedPackage along.
 */
package com.privanex.simplemaze;

final class AdLoadRunnable implements Runnable  {
	private AdLoadThread thread;

	AdLoadRunnable(AdLoadThread thread)	{
		this.thread = thread;
	}

	public final void run() {
		if  (thread.adScene.activity.isNetworkAvailable()) {
			try {
				if (thread.adScene.targetPackage  != null) {
					final AdImageDownloadTask downloadAdImage = new AdImageDownloadTask(thread.adScene);
					downloadAdImage.execute(new String[] {thread.adScene.targetPackage, thread.adScene.pickedPackage });
				}
			} catch (Exception e) {}
		}
	}
}
