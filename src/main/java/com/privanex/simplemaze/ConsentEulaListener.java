/*
 * When its underlined entry is clicked, opens the EULA address from string resources in whichever
 * app handles a view intent.
 */
package com.privanex.simplemaze;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ConsentEulaListener implements View.OnClickListener
{
	private ConsentDialog	consent;

	ConsentEulaListener(final ConsentDialog pConsent)
	{
		consent = pConsent;
	}

	@Override
	public final void onClick(final View v)
	{
		// Any exception, such as ActivityNotFoundException when no app can view the address, is
		// swallowed so the dialog stays open.
		try
		{
			String eulaLink = consent.activity.getResources().getString(
					R.string.eula_link);
			consent.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse(eulaLink)));
		}
		catch (Exception e)
		{

		}
	}
}
