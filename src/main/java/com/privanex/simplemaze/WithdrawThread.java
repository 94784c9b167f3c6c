/*
 * A background thread that posts WithdrawDialogRunnable to the activity's UI thread and then
 * sleeps 10 ms; the sleep does not hold back the posted dialog.
 */
package com.privanex.simplemaze;

final class WithdrawThread extends Thread
{
	final WithdrawClickListener	clickListener;

	WithdrawThread(final WithdrawClickListener pClickListener)
	{
		clickListener = pClickListener;
	}

	@Override
	public final void run()
	{
		try
		{
			MainActivity activity = clickListener.dialog.activity;

			activity.runOnUiThread(new WithdrawDialogRunnable(this));

			Thread.sleep(10);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}
}
