/*
 * Dialog button handler whose onClick ignores its arguments and does nothing; the stored activity
 * is not read.
 */
package com.privanex.simplemaze;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener{

	private MainActivity activity;
	
	NoOpDialogListener(MainActivity a){
		activity = a;
	}
		
	@Override
	public void onClick(DialogInterface dialog, int which) {}
}
