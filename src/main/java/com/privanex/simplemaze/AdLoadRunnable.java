package com.privanex.simplemaze;

final class AdLoadRunnable implements Runnable  {
	private AdLoadThread thread;

	AdLoadRunnable(AdLoadThread thread)	{
		this.thread = thread;
	}

	public final void run() {
		if  (thread.game.activity.isNetworkAvailable()) {
			try {
				// Nothing is downloaded until a package has been picked. The task receives the
				// image name, then the package name.
				if (thread.game.targetPackage  != null) {
					final AdImageDownloadTask downloadAdImage = new AdImageDownloadTask(thread.game);
					downloadAdImage.execute(new String[] {thread.game.targetPackage, thread.game.pickedPackage });
				}
			} catch (Exception e) {}
		}
	}
}
