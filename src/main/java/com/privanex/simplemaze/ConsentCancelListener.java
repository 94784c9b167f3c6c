/*
 * Handles the cancel button of a repeat consent dialog; its onClick is empty, so the button only
 * closes the dialog and consentMode stays as it was.
 */
package com.privanex.simplemaze;

import android.content.DialogInterface;

final class ConsentCancelListener implements DialogInterface.OnClickListener
{
	private ConsentDialog	consent;

	ConsentCancelListener(final ConsentDialog pConsent)
	{
		consent = pConsent;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which)
	{

	}
}
