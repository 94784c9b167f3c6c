// Stand-in for AndEngine's BitmapTextureAtlas: a fixed-size texture that checks the sources placed on it fit.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * Checks that a source fits but keeps nothing, and load and unload do nothing; AndEngine's atlas
 * stores its sources and loads them through the TextureManager, which this stub ignores along with
 * the options.
 */
public class BitmapTextureAtlas implements ITexture {
    private final int mWidth, mHeight;

    public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight) {
        this(pTextureManager, pWidth, pHeight, TextureOptions.DEFAULT);
    }

    public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
        mWidth = pWidth;
        mHeight = pHeight;
    }

    // The source must fit inside the atlas at (x, y).
    public void addTextureAtlasSource(IBitmapTextureAtlasSource pTextureAtlasSource, int pTextureX, int pTextureY) {
        if (pTextureX < 0 || pTextureY < 0 || pTextureX + pTextureAtlasSource.getTextureWidth() > mWidth
                || pTextureY + pTextureAtlasSource.getTextureHeight() > mHeight) {
            throw new IllegalArgumentException("Source does not fit the " + mWidth + "x" + mHeight + " atlas at " + pTextureX + "," + pTextureY);
        }
    }

    @Override
    public int getWidth() {
        return mWidth;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public void load() {
    }

    public void unload() {
    }
}
