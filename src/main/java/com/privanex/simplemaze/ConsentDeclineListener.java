/*
 * Handles a click on the decline text inside the consent dialog: it records consentMode 2,
 * persists it and stores that same text as the consent choice.
 */
package com.privanex.simplemaze;

import android.view.View;

final class ConsentDeclineListener implements View.OnClickListener
{
	private ConsentDialog	consent;

	ConsentDeclineListener(final ConsentDialog pConsent)
	{
		consent = pConsent;
	}

	@Override
	public final void onClick(final View v)
	{
		// As with accepting, only a first answer (mode 0) starts the consent check.
		if (consent.activity.consentMode == 0)
		{
			consent.activity.consentMode = 2;
			consent.activity.startConsentCheck();
		}
		else
		{
			consent.activity.consentMode = 2;
		}

		consent.activity.savePreferences();

		consent.activity.saveConsentChoice(consent.activity.getResources()
				.getString(R.string.if_you_dont_want));

		// A click on a plain view does not close an AlertDialog the way its buttons do, so the
		// dismissal has to be explicit.
		consent.dialog.dismiss();
	}
}
