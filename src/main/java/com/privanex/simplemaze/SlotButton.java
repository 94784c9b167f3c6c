/*
 * A menu sprite that acts on the down event of a touch. It plays the UI click when sound is on,
 * then builds an ACTION_SEND intent with a subject and a link as its text, and starts it through
 * the owning menu's activity. The sprite keeps the menu only to reach that activity and its sound
 * settings.
 */
package com.privanex.simplemaze;

import android.content.Intent;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Main-menu icon that opens the system share picker with a plain-text store link.
 */
final class SlotButton extends Sprite{

    private MenuScene2 menu;

    SlotButton(final MenuScene2 menuScene, final float x, final float y, final ITextureRegion texture
        , final VertexBufferObjectManager vbo) {
        super(x, y, texture, vbo);
        menu = menuScene;
    }

    @Override
    public final boolean onAreaTouched(final TouchEvent event, final float x, final float y) {
        // Only the down event acts, so the move and up events of the same tap do not open the
        // chooser a second time.
        if (event.isActionDown()) {
            try {
                // Both the sound setting and a loaded click are needed, so the share still opens
                // when uiSound is null.
                if (menu.activity.soundEnabled && menu.activity.uiSound != null) {
                    menu.activity.uiSound.play();
                }
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Simple maze");
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id=com.privanex.simplemaze&referrer=utm_source%3Dapps%26utm_term%3Dsimple_maze%26utm_campaign%3Dshared");
                // Wrapping the intent in createChooser makes the system show its picker every time
                // instead of reusing a default app.
                menu.activity.startActivity(Intent.createChooser(sendIntent, "Share via"));
            } catch (Exception e) {
            }
        }
        // True is returned for every event, so the sprite consumes the whole touch even when
        // nothing happens.
        return true;
    }
}
