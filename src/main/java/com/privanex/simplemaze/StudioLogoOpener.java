/*
 * Supplies a texture loader with the studio logo PNG from the app assets; each open() returns a
 * new stream or throws IOException.
 */
package com.privanex.simplemaze;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class StudioLogoOpener implements IInputStreamOpener
{
	private MainActivity	activity;

	StudioLogoOpener(final MainActivity pActivity)
	{
		activity = pActivity;
	}

	@Override
	public final InputStream open() throws IOException
	{
		return activity.getAssets().open("gfx/privanex.png");
	}
}
