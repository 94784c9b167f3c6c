/*
 * Handles a click: it closes the withdraw dialog and starts a WithdrawThread, which posts the
 * withdrawal confirmation to the UI thread.
 */
package com.privanex.simplemaze;

import android.view.View;

final class WithdrawClickListener implements View.OnClickListener
{
	final WithdrawDialog	dialog;

	WithdrawClickListener(final WithdrawDialog pDialog)
	{
		dialog = pDialog;
	}

	@Override
	public final void onClick(final View v)
	{
		dialog.dialog.dismiss();

		new WithdrawThread(this).start();
	}
}
