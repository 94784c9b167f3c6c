/*
 * Handles a cancel button; its onClick is empty, so the button only closes the dialog and consent
 * state stays unchanged.
 */
package com.privanex.simplemaze;

import android.content.DialogInterface;

final class WithdrawCancelListener implements DialogInterface.OnClickListener
{
	private WithdrawDialog	dialog;

	WithdrawCancelListener(final WithdrawDialog pDialog)
	{
		dialog = pDialog;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which)
	{

	}
}
