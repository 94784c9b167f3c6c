/*
 * Supplies AndEngine with an input stream for the gfx/leaders.png asset, opening a new stream from
 * the activity's assets on every call to open.
 */
package com.privanex.simplemaze;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class LeadersImageOpener implements IInputStreamOpener{
    
    private MainActivity activity;
    
    LeadersImageOpener(final MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final InputStream open() throws IOException {
        return activity.getAssets().open("gfx/leaders.png");
    }
}
