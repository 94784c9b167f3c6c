// Stand-in for AndEngine's Font: keeps its size; no glyphs are made.
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public class Font implements IFont {
    private final ITexture mTexture;
    private final float mSize;

    public Font(ITexture pTexture, float pSize) {
        mTexture = pTexture;
        mSize = pSize;
    }

    @Override
    public float getSize() {
        return mSize;
    }

    @Override
    public void load() {
        mTexture.load();
    }
}
