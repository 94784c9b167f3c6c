// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: places sources in rows (simple shelf packing), failing when one does not fit.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * Places sources in list order without sorting them, where AndEngine's builder sorts them by size
 * first, so positions and which sets fit can differ.
 */
public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends BitmapTextureAtlas> implements ITextureAtlasBuilder<S, T> {
    private final int mBorderSpacing, mSourceSpacing, mSourcePadding;

    public BlackPawnTextureAtlasBuilder(int pBorderSpacing, int pSourceSpacing, int pSourcePadding) {
        mBorderSpacing = pBorderSpacing;
        mSourceSpacing = pSourceSpacing;
        mSourcePadding = pSourcePadding;
    }

    @Override
    public void build(T pTextureAtlas, List<S> pTextureAtlasSources) throws TextureAtlasBuilderException {
        int x = mBorderSpacing, y = mBorderSpacing, rowHeight = 0;
        int right = pTextureAtlas.getWidth() - mBorderSpacing, bottom = pTextureAtlas.getHeight() - mBorderSpacing;
        for (S source : pTextureAtlasSources) {
            int width = source.getTextureWidth() + 2 * mSourcePadding, height = source.getTextureHeight() + 2 * mSourcePadding;
            if (x + width > right) {
                x = mBorderSpacing;
                y += rowHeight + mSourceSpacing;
                rowHeight = 0;
            }
            if (x + width > right || y + height > bottom) {
                throw new TextureAtlasBuilderException("Could not fit a " + source.getTextureWidth() + "x" + source.getTextureHeight()
                        + " source on the " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight() + " atlas");
            }
            pTextureAtlas.addTextureAtlasSource(source, x + mSourcePadding, y + mSourcePadding);
            x += width + mSourceSpacing;
            rowHeight = Math.max(rowHeight, height);
        }
    }
}
