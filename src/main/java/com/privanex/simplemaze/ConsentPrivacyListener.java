/*
 * When its underlined entry is clicked, opens the privacy policy address from string resources in
 * whichever app handles a view intent.
 */
package com.privanex.simplemaze;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ConsentPrivacyListener implements View.OnClickListener
{
	private ConsentDialog	consent;

	ConsentPrivacyListener(final ConsentDialog pConsent)
	{
		consent = pConsent;
	}

	@Override
	public final void onClick(final View v)
	{
		// Any exception, such as ActivityNotFoundException when nothing can open the address, is
		// swallowed and the dialog stays as it is.
		try
		{
			String privacyPolicyLink = consent.activity.getResources()
					.getString(R.string.privacy_policy_link);
			consent.activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse(privacyPolicyLink)));
		}
		catch (Exception e)
		{

		}
	}
}
