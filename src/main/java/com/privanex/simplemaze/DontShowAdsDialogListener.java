/*
 * Dialog button handler that sets consentMode to 2, a value FirebaseInitRunnable treats as
 * consenting, saves preferences and stores the if_you_dont_want string text as the consent choice.
 */
package com.privanex.simplemaze;

import android.content.DialogInterface;

final class DontShowAdsDialogListener implements DialogInterface.OnClickListener {

	private MainActivity activity;
	
	DontShowAdsDialogListener(MainActivity a){
		activity = a;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	
		activity.consentMode = 2;
		activity.savePreferences();
		activity.saveConsentChoice(activity.getResources().getString(R.string.if_you_dont_want));		
	}
}
