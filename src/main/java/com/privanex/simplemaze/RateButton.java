/*
 * Icon that, on touch-down, opens a store listing and, once the launch goes ahead, marks feedback
 * as shown and persists the preferences. It plays no click sound.
 */
package com.privanex.simplemaze;

import android.content.Intent;
import android.net.Uri;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class RateButton extends Sprite{
    
    private MenuScene2 menu;
    private MainActivity activity;
    
    RateButton(final MenuScene2 menuScene, final float x, final float y, final ITextureRegion texture
        , final VertexBufferObjectManager vbo, MainActivity currentActivity) {
        super(x, y, texture, vbo);
        menu = menuScene;
        activity = currentActivity;
    }

    @Override
    public final boolean onAreaTouched(final TouchEvent event, final float x, final float y) {
        if (event.isActionDown()) {
            Uri uri = Uri.parse("market://details?id=com.examplestudio.simplemaze");
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            // The flag is set and saved only when a handler exists and startActivity returns, so a
            // device without a store app leaves feedbackShown unchanged.
            if (menu.activity.getPackageManager().queryIntentActivities(i, 0).size() > 0) {
                menu.activity.startActivity(i);
                menu.activity.feedbackShown = true;
                menu.activity.savePreferences();
            }
        }
        return true;
    }
}
