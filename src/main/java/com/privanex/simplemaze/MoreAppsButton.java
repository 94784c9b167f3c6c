/*
 * Icon that, on touch-down, plays the click sound whenever it is loaded and opens a store search
 * by publisher.
 */
package com.privanex.simplemaze;

import android.content.Intent;
import android.net.Uri;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class MoreAppsButton extends Sprite{
    
    private MenuScene2 menu;
    
    MoreAppsButton(final MenuScene2 menuScene, final float x, final float y, final ITextureRegion texture
        , final VertexBufferObjectManager vbo) {
        super(x, y, texture, vbo);
        menu = menuScene;
    }

    @Override
    public final boolean onAreaTouched(final TouchEvent event, final float x, final float y) {
        if (event.isActionDown()) {
            // The sound is gated only on uiSound being loaded, not on soundEnabled.
            if (menu.activity.uiSound != null) {
                menu.activity.uiSound.play();
            }
            Uri uri = Uri.parse("market://search?q=pub:ExampleStudio");
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            // The launch happens only if some installed activity resolves the market URI, so
            // devices without a store app get no exception and no navigation.
            if (menu.activity.getPackageManager().queryIntentActivities(i, 0).size() > 0) {
                menu.activity.startActivity(i);
            }
        }
        return true;
    }
}
