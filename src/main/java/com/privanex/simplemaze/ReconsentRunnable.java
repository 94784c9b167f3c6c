/*
 * Runs on the UI thread and builds and shows a new ConsentDialog for the activity, reached through
 * the thread, the click listener and the withdraw dialog.
 */
package com.privanex.simplemaze;

final class ReconsentRunnable implements Runnable
{
	private ReconsentThread	thread;

	ReconsentRunnable(final ReconsentThread pThread)
	{
		thread = pThread;
	}

	@Override
	public final void run()
	{
		final MainActivity activity = thread.clickListener.dialog.activity;

		ConsentDialog consent = new ConsentDialog(activity);
		consent.show();
	}
}
