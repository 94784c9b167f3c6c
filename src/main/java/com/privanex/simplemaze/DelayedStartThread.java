/*
 * A background thread that waits 200 ms and then posts DelayedStartRunnable to the activity's UI
 * thread.
 */
package com.privanex.simplemaze;

final class DelayedStartThread extends Thread
{
	final MainActivity	activity;

	DelayedStartThread(final MainActivity pActivity)
	{
		activity = pActivity;
	}

	@Override
	public final void run()
	{
		try
		{
			Thread.sleep(200);

			activity.runOnUiThread(new DelayedStartRunnable(this));
		}
		catch (InterruptedException e)
		{
			// If the thread is interrupted during the sleep, the runnable is never posted and the
			// deferred startup is skipped.
			e.printStackTrace();
		}
	}
}
