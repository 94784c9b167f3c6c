/*
 * Main-menu button that, on touch-down, switches the engine to the activity's options scene,
 * records the string optionsScene in currentScene, and plays the click sound if it is loaded.
 */
package com.privanex.simplemaze;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class OptionsButton extends Sprite{
    
    private MenuScene2 menu;
    
    OptionsButton(final MenuScene2 menuScene, final float x, final float y, final float w
        , final float h, final ITextureRegion texture, final VertexBufferObjectManager vbo) {
        // The y argument is not used; the button always sits at 560.
        super(x, 560f, w, h, texture, vbo);
        menu = menuScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent event, float x, float y) {
        if (event.isActionDown()) {
            menu.activity.mEngine.setScene(menu.activity.optionsScene);
            menu.activity.currentScene = "optionsScene";
            if (menu.activity.uiSound != null) {
                menu.activity.uiSound.play();
            }
        }
        // Returning true consumes the touch for every phase, not just the down event that acts.
        return true;
    }
}
