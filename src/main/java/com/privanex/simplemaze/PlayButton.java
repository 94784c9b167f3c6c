/*
 * Play button on the main menu: a touch-down asks the activity to show the next screen and then
 * plays the click sound if loaded, and every draw enables GL dithering after the sprite's normal
 * pre-draw setup.
 */
package com.privanex.simplemaze;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class PlayButton extends Sprite{
    
    private MenuScene2 menu;
    
    PlayButton(final MenuScene2 menuScene, final float x, final float y, final float w
        , final float h, final ITextureRegion texture, final VertexBufferObjectManager vbo) {
        // The y argument is not used; the button is always placed at 400.
        super(x, 400f, w, h, texture, vbo);
        menu = menuScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent event, float x, float y) {
        if (event.isActionDown()) {
            menu.activity.showNextScreen();
            if (menu.activity.uiSound != null) {
                menu.activity.uiSound.play();
            }
        }
        return true;
    }

    @Override
    protected final void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }
}
