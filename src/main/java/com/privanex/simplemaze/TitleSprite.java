/*
 * Title image for the main menu; it draws like a normal sprite except that preDraw switches on GL
 * dithering after the base class has set up its state for this frame.
 */
package com.privanex.simplemaze;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class TitleSprite extends Sprite{
    
    private MenuScene2 menu;
    
    TitleSprite(final MenuScene2 menuScene, final float x, final float y, final float w
        , final float h, final ITextureRegion texture, final VertexBufferObjectManager vbo) {
        super(x, y, w, h, texture, vbo);
        menu = menuScene;
    }

    @Override
    protected final void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }
}
