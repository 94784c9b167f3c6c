/*
 * Builds and shows the consent prompt: a scrollable vertical column of consent text, a tappable
 * decline line, an information line and underlined privacy-policy and EULA entries, above an
 * accept button. Each clickable piece gets a listener that holds this object and reaches the
 * activity, and the dialog once it is shown, through its fields. When consentMode is 0 the dialog
 * cannot be cancelled and has no cancel button; otherwise a cancel button is added.
 */
package com.privanex.simplemaze;

import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class ConsentDialog
{
	final MainActivity activity;
	/**
	 * ConsentDeclineListener dismisses the dialog through this field, which stays null until
	 * show() assigns it.
	 */
	AlertDialog		   dialog;

	public ConsentDialog(final MainActivity pActivity)
	{
		activity = pActivity;
		dialog = null;
	}

	public final void show()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity.activityRef);
		builder.setTitle(R.string.consent);

		// On a first run (mode 0), back presses and outside taps cannot close the dialog, so the
		// user must accept or decline.
		if (activity.consentMode == 0) builder.setCancelable(false);

		ScrollView scroll = new ScrollView(activity.getApplicationContext());
		LinearLayout layout = new LinearLayout(activity.getApplicationContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(layout);

		TextView consentText = new TextView(activity.activityRef);
		consentText.setText(R.string.consent_text);
		layout.addView(consentText);

		TextView dontAllow = new TextView(activity.activityRef);
		dontAllow.setText(R.string.if_you_dont_want);
		dontAllow.setOnClickListener(new ConsentDeclineListener(this));
		layout.addView(dontAllow);

		TextView stillWork = new TextView(activity.activityRef);
		stillWork.setText(R.string.you_will_still);
		layout.addView(stillWork);

		TextView privacyPolicyText = new TextView(activity.activityRef);
		// The leading newline separates this entry from the text above. The underline spans the
		// whole string so that it reads as a link.
		SpannableString spanString1 = new SpannableString("\nPrivacy Policy");
		spanString1.setSpan(new UnderlineSpan(), 0, spanString1.length(), 0);
		privacyPolicyText.setText(spanString1);

		privacyPolicyText.setOnClickListener(new ConsentPrivacyListener(this));

		layout.addView(privacyPolicyText);

		TextView eulaText = new TextView(activity.activityRef);
		SpannableString spanString2 = new SpannableString("EULA");
		spanString2.setSpan(new UnderlineSpan(), 0, spanString2.length(), 0);
		eulaText.setText(spanString2);

		eulaText.setOnClickListener(new ConsentEulaListener(this));

		layout.addView(eulaText);

		builder.setView(scroll);

		builder.setPositiveButton("I accept", new ConsentAcceptListener(this));
		// A cancel button appears only on re-consent; its listener does nothing, so the earlier
		// choice stays in force.
		if (activity.consentMode != 0)
			builder.setNegativeButton("Cancel", new ConsentCancelListener(this));

		// The dialog is stored before it is shown, so the decline listener can already dismiss it
		// on the first click.
		dialog = builder.create();
		dialog.show();
	}
}
