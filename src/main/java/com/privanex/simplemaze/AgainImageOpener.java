/*
 * Gives AndEngine a new stream on the asset gfx/again.png each time open is called; a missing
 * asset surfaces as IOException.
 */
package com.privanex.simplemaze;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class AgainImageOpener implements IInputStreamOpener	{		
	private MainActivity activity;

	AgainImageOpener(MainActivity activity)	{
		super();
		this.activity = activity;
	}

	@Override
	public final InputStream open() throws IOException {
		return activity.getAssets().open("gfx/again.png");	
	}
}
