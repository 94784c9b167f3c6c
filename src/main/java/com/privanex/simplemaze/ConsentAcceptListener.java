/*
 * Handles the consent dialog's accept button: it records consentMode 1, persists preferences and
 * saves the button's label as the consent choice.
 */
package com.privanex.simplemaze;

import android.content.DialogInterface;

final class ConsentAcceptListener implements DialogInterface.OnClickListener
{
	private ConsentDialog	consent;

	ConsentAcceptListener(final ConsentDialog pConsent)
	{
		consent = pConsent;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which)
	{
		// Only a first answer (mode 0) starts startConsentCheck; a later re-consent just
		// overwrites the mode.
		if (consent.activity.consentMode == 0)
		{
			consent.activity.consentMode = 1;
			consent.activity.startConsentCheck();
		}
		else
		{
			consent.activity.consentMode = 1;
		}

		consent.activity.savePreferences();

		consent.activity.saveConsentChoice("I accept");
	}
}
