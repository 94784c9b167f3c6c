/*
 * Bottom-row icon that, on touch-down, plays the click sound when sound is enabled and opens a
 * store listing through a market URI with referrer parameters.
 */
package com.privanex.simplemaze;

import android.content.Intent;
import android.net.Uri;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class TanksButton extends Sprite{
    
    private MenuScene2 menu;
    
    TanksButton(final MenuScene2 menuScene, final float x, final float y, final ITextureRegion texture
        , final VertexBufferObjectManager vbo) {
        super(x, y, texture, vbo);
        menu = menuScene;
    }

    @Override
    public final boolean onAreaTouched(final TouchEvent event, final float x, final float y) {
        if (event.isActionDown()) {
            if (menu.activity.soundEnabled && menu.activity.uiSound != null) {
                menu.activity.uiSound.play();
            }
            Uri uri = Uri.parse("market://details?id=com.examplestudio.tanks&referrer=utm_source%3Dapps%26utm_term%3Dsimple_maze%26utm_campaign%3Ddirect");
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            // The launch happens only when queryIntentActivities finds a handler; calling
            // startActivity without one would throw ActivityNotFoundException from this handler.
            if (menu.activity.getPackageManager().queryIntentActivities(i, 0).size() > 0) {
                menu.activity.startActivity(i);
            }
        }
        // Returns true for every touch phase, so the event is consumed even when nothing is
        // launched.
        return true;
    }
}
