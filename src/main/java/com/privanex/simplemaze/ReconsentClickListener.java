/*
 * Handles a click: it closes the withdraw dialog and starts a ReconsentThread, which then shows a
 * new ConsentDialog on the UI thread.
 */
package com.privanex.simplemaze;

import android.view.View;

final class ReconsentClickListener implements View.OnClickListener
{
	final WithdrawDialog	dialog;

	ReconsentClickListener(final WithdrawDialog pDialog)
	{
		dialog = pDialog;
	}

	@Override
	public final void onClick(final View v)
	{
		dialog.dialog.dismiss();

		new ReconsentThread(this).start();
	}
}
