// Stand-in for AndEngine's Font: keeps its size and colour; no glyphs are made.
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public class Font implements IFont {
    private final ITexture mTexture;
    private final float mSize;
    private final int mColor;

    public Font(ITexture pTexture, float pSize, int pColor) {
        mTexture = pTexture;
        mSize = pSize;
        mColor = pColor;
    }

    public ITexture getTexture() {
        return mTexture;
    }

    @Override
    public float getSize() {
        return mSize;
    }

    @Override
    public float getLineHeight() {
        return mSize;
    }

    public int getColor() {
        return mColor;
    }

    @Override
    public void load() {
        mTexture.load();
    }

    @Override
    public void unload() {
        mTexture.unload();
    }
}
