/*
 * Touch handler for a profile icon on the main menu: a touch-down plays the click sound when sound
 * is enabled and then launches a view intent for the profile address.
 */
package com.privanex.simplemaze;

import android.content.Intent;
import android.net.Uri;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Icon that opens a web profile in whatever app handles ACTION_VIEW. The caller builds it at 0,0,
 * then sets its position and size.
 */
final class InstagramButton extends Sprite{
    
    private MenuScene2 menu;
    private MainActivity activity;
    
    InstagramButton(final MenuScene2 menuScene, final float x, final float y, final ITextureRegion texture
        , final VertexBufferObjectManager vbo, MainActivity currentActivity) {
        super(x, y, texture, vbo);
        menu = menuScene;
        activity = currentActivity;
    }

    @Override
    public final boolean onAreaTouched(final TouchEvent event, final float x, final float y) {
        if (event.isActionDown()) {
            if (menu.activity.soundEnabled && menu.activity.uiSound != null) {
                menu.activity.uiSound.play();
            }
            // There is no handler check before launching; a failed launch, for example when no app
            // handles the URI, is caught and ignored.
            try {
                Uri uri = Uri.parse("http://instagram.com/examplestudio");
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                menu.activity.startActivity(i);
            } catch (Exception e) {
            }
        }
        // Returning true consumes every touch phase, including the move and up events that do
        // nothing here.
        return true;
    }
}
