/*
 * Difficulty selector on a settings panel: a touch-down dims the panel's four option sprites,
 * highlights this one and sets the activity's difficulty to 2.
 */
package com.privanex.simplemaze;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ModeButton extends Sprite{
    
    private MenuScene panel;
    
    ModeButton(final MenuScene menu, final float x, final float y, final float w, final float h
        , final ITextureRegion texture, final VertexBufferObjectManager vbo) {
        super(x, y, w, h, texture, vbo);
        panel = menu;
    }

    @Override
    public final boolean onAreaTouched(final TouchEvent event, final float x, final float y) {
        if (event.isActionDown()) {
            // All four are dimmed to 0.4 first and this button is raised to 1.0 afterwards, so if
            // it is one of those four it ends up highlighted.
            panel.optionOne.setAlpha(0.4f);
            panel.optionTwo.setAlpha(0.4f);
            panel.optionThree.setAlpha(0.4f);
            panel.optionZero.setAlpha(0.4f);
            ModeButton.this.setAlpha(1.0f);
            panel.activity.difficulty = 2;
            if (panel.activity.uiSound != null) {
                panel.activity.uiSound.play();
            }
        }
        return true;
    }
}
