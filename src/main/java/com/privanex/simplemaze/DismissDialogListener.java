/*
 * Dialog button handler whose only action is to save the activity's preferences through
 * savePreferences.
 */
package com.privanex.simplemaze;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

	private MainActivity activity;
	
	DismissDialogListener(MainActivity a){
		activity = a;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.savePreferences();
	}

}
