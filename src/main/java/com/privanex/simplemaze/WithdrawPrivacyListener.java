/*
 * When clicked, opens the privacy policy address from string resources in whichever app handles a
 * view intent.
 */
package com.privanex.simplemaze;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class WithdrawPrivacyListener implements View.OnClickListener
{
	private WithdrawDialog	dialog;

	WithdrawPrivacyListener(final WithdrawDialog pDialog)
	{
		dialog = pDialog;
	}

	@Override
	public final void onClick(final View v)
	{
		// Any exception, such as ActivityNotFoundException when nothing can open the address, is
		// swallowed and the click then has no other effect.
		try
		{
			String privacyPolicyLink = dialog.activity.getResources().getString(
					R.string.privacy_policy_link);
			dialog.activity
					.startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse(privacyPolicyLink)));
		}
		catch (Exception e)
		{

		}
	}
}
