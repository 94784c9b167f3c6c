/*
 * Runs on the UI thread and asks the user to confirm withdrawing consent, in a titled dialog with
 * scrolling text. Yes is handled by DontShowAdsDialogListener and No by NoOpDialogListener.
 */
package com.privanex.simplemaze;

import android.app.AlertDialog;
import android.widget.ScrollView;
import android.widget.TextView;

final class WithdrawDialogRunnable implements Runnable
{
	private WithdrawThread	thread;

	WithdrawDialogRunnable(final WithdrawThread pThread)
	{
		thread = pThread;
	}

	@Override
	public final void run()
	{
		MainActivity activity = thread.clickListener.dialog.activity;
		// The builder is given the activity itself because dialogs need an activity context; only
		// the ScrollView uses the application context.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.withdraw_consent);

		ScrollView scroll = new ScrollView(activity.getApplicationContext());

		TextView consentText = new TextView(activity);
		consentText.setText(R.string.withdraw_consent_test);
		scroll.addView(consentText);

		builder.setView(scroll);

		builder.setPositiveButton(R.string.yes,
				new DontShowAdsDialogListener(activity));
		builder.setNegativeButton(R.string.no, new NoOpDialogListener(activity));

		// show() creates and displays the dialog in one step, and the dialog is not stored, so
		// nothing else can dismiss it later.
		builder.show();
	}
}
