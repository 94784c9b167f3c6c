/*
 * When clicked, opens the EULA address from string resources in whichever app handles a view
 * intent.
 */
package com.privanex.simplemaze;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class WithdrawEulaListener implements View.OnClickListener
{
	private WithdrawDialog	dialog;

	WithdrawEulaListener(final WithdrawDialog pDialog)
	{
		dialog = pDialog;
	}

	@Override
	public final void onClick(final View v)
	{
		// Any exception, such as ActivityNotFoundException when nothing can view the address, is
		// swallowed so the click has no other effect.
		try
		{
			String eulaLink = dialog.activity.getResources().getString(
					R.string.eula_link);
			dialog.activity
					.startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse(eulaLink)));
		}
		catch (Exception e)
		{

		}
	}
}
