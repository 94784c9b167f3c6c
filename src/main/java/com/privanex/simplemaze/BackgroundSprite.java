/*
 * Full-screen sprite used by the background scene; it keeps a reference to the scene that created
 * it.
 */
package com.privanex.simplemaze;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class BackgroundSprite extends Sprite {

    private BackgroundScene scene = null;
    
    BackgroundSprite(final BackgroundScene backgroundScene, final float pX,
            final float pY, final float pWidth, final float pHeight,
            final ITextureRegion pTextureRegion,
            final VertexBufferObjectManager pVertexBufferObjectManaged) {
        // The position and size arguments are not used here: the sprite always sits at 0,0 and
        // spans 480x800.
        super(0f, 0f, 480f, 800f, pTextureRegion, pVertexBufferObjectManaged);

        scene = backgroundScene;
    }
}
