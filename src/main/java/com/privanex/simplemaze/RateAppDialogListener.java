/*
 * Dialog button handler that marks the feedback prompt as shown, saves preferences and opens this
 * game's store details page through an ACTION_VIEW intent.
 */
package com.privanex.simplemaze;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

final class RateAppDialogListener implements DialogInterface.OnClickListener {
	
	private MainActivity activity;
	
	RateAppDialogListener(MainActivity a){
		activity = a;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		// The flag is saved before the intent is checked, so it stays set even when no app can
		// open the page.
		activity.feedbackShown = true;
		activity.savePreferences();
		Uri uri = Uri.parse("market://details?id=" + "com.privanex.simplemaze");
		Intent i = new Intent(Intent.ACTION_VIEW, uri);
		// open the store page only when some app can handle it
		final List<ResolveInfo> otherApps = activity.getPackageManager().queryIntentActivities(i, 0);
		if(otherApps.size() > 0){
			activity.startActivity(i);
		}
	}

}
