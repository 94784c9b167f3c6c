/*
 * Holds the activity and the shown dialog, which the withdraw and reconsent listeners read; dialog
 * stays null until something assigns it.
 */
package com.privanex.simplemaze;

import android.app.AlertDialog;

public final class WithdrawDialog
{
	final MainActivity activity;
	AlertDialog		   dialog;

	public WithdrawDialog(final MainActivity pActivity)
	{
		activity = pActivity;
		dialog = null;
	}
}
