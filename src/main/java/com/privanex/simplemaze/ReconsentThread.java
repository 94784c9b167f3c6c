/*
 * A worker thread that posts ReconsentRunnable to the activity's UI thread and then sleeps 10 ms;
 * the posted runnable is what shows the dialog.
 */
package com.privanex.simplemaze;

final class ReconsentThread extends Thread
{
	final ReconsentClickListener	clickListener;

	ReconsentThread(final ReconsentClickListener pClickListener)
	{
		clickListener = pClickListener;
	}

	@Override
	public final void run()
	{
		try
		{
			clickListener.dialog.activity.runOnUiThread(new ReconsentRunnable(
					this));

			Thread.sleep(10);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}
}
