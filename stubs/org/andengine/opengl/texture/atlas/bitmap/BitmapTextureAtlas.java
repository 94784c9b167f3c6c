// Stand-in for AndEngine's BitmapTextureAtlas: a fixed-size texture holding placed sources.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BitmapTextureAtlas implements ITexture {
    private final int mWidth, mHeight;
    private final TextureOptions mTextureOptions;
    private final List<IBitmapTextureAtlasSource> mTextureAtlasSources = new ArrayList<>();
    private boolean mLoadedToHardware;

    public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight) {
        this(pTextureManager, pWidth, pHeight, TextureOptions.DEFAULT);
    }

    public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
        mWidth = pWidth;
        mHeight = pHeight;
        mTextureOptions = pTextureOptions;
    }

    // The source must fit inside the atlas at (x, y).
    public void addTextureAtlasSource(IBitmapTextureAtlasSource pTextureAtlasSource, int pTextureX, int pTextureY) {
        if (pTextureX < 0 || pTextureY < 0 || pTextureX + pTextureAtlasSource.getTextureWidth() > mWidth
                || pTextureY + pTextureAtlasSource.getTextureHeight() > mHeight) {
            throw new IllegalArgumentException("Source does not fit the " + mWidth + "x" + mHeight + " atlas at " + pTextureX + "," + pTextureY);
        }
        mTextureAtlasSources.add(pTextureAtlasSource);
    }

    public List<IBitmapTextureAtlasSource> getTextureAtlasSources() {
        return mTextureAtlasSources;
    }

    public TextureOptions getTextureOptions() {
        return mTextureOptions;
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
        mLoadedToHardware = true;
    }

    @Override
    public void unload() {
        mLoadedToHardware = false;
    }

    @Override
    public boolean isLoadedToHardware() {
        return mLoadedToHardware;
    }
}
