/*
 * Opens the asset gfx/finish.png for AndEngine texture loading; an IOException from the asset
 * manager passes to the caller.
 */
package com.privanex.simplemaze;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class FinishStreamOpener implements IInputStreamOpener {

	private MainActivity activity;
	
	FinishStreamOpener(MainActivity a){
		activity = a;
	}
	
	@Override
	public InputStream open() throws IOException {
		return activity.getAssets().open("gfx/finish.png");	
	}	
}
