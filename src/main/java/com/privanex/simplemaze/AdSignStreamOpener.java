package com.privanex.simplemaze;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class AdSignStreamOpener implements IInputStreamOpener 
{
	private MainActivity activity;
	
	AdSignStreamOpener(MainActivity parent)
	{
		this.activity = parent;
	}
	
	@Override
	public final InputStream open() throws IOException 
	{
        return this.activity.getAssets().open("gfx/adsign.png");
	}

}
