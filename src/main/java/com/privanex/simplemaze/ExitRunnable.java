package com.privanex.simplemaze;

final class ExitRunnable implements Runnable  {
	private ExitThread thread;

	ExitRunnable(ExitThread thread)	{
		this.thread = thread;
	}
	
	/**
	 * Runs on the UI thread and closes the activity that hosts the adScene.
	 */
	public final void run() {	
		thread.adScene.activity.finish();
	}
	
}
