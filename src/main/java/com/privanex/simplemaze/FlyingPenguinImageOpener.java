/*
 * Opens the gfx/flyingpenguin.png asset through the activity's AssetManager for any
 * IInputStreamOpener consumer.
 */
package com.privanex.simplemaze;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class FlyingPenguinImageOpener implements IInputStreamOpener {
	
	private MainActivity activity;
	
	FlyingPenguinImageOpener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final InputStream open() throws IOException {
		// A missing asset raises IOException rather than returning null.
		return activity.getAssets().open("gfx/flyingpenguin.png");
	}
}
