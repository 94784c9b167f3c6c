// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: regions from image assets, sized from the image (0x0 and logged if it cannot be read).
package org.andengine.opengl.texture.atlas.bitmap;

import java.io.IOException;
import java.io.InputStream;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.source.BaseTextureAtlasSource;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;

/**
 * Uses asset paths as given, with no asset base path prefixed as in AndEngine's factory, and
 * builds regions at (0, 0) that keep that position after the atlas is built, whereas AndEngine
 * moves each region to the spot the builder chose.
 */
public final class BitmapTextureAtlasTextureRegionFactory {
    private BitmapTextureAtlasTextureRegionFactory() {
    }

    public static TextureRegion createFromAsset(BuildableBitmapTextureAtlas pTextureAtlas, AssetManager pAssetManager, String pAssetPath) {
        AssetSource source = new AssetSource(pAssetManager, pAssetPath);
        pTextureAtlas.addTextureAtlasSource(source);
        return new TextureRegion(pTextureAtlas, 0, 0, source.getTextureWidth(), source.getTextureHeight());
    }

    public static TiledTextureRegion createTiledFromAsset(BuildableBitmapTextureAtlas pTextureAtlas, AssetManager pAssetManager, String pAssetPath,
            int pTileColumns, int pTileRows) {
        AssetSource source = new AssetSource(pAssetManager, pAssetPath);
        pTextureAtlas.addTextureAtlasSource(source);
        return new TiledTextureRegion(pTextureAtlas, 0, 0, source.getTextureWidth(), source.getTextureHeight(), pTileColumns, pTileRows);
    }

    private static final class AssetSource extends BaseTextureAtlasSource implements IBitmapTextureAtlasSource {
        private final AssetManager mAssetManager;
        private final String mAssetPath;

        AssetSource(AssetManager pAssetManager, String pAssetPath) {
            super(0, 0, 0, 0);
            mAssetManager = pAssetManager;
            mAssetPath = pAssetPath;
            try {
                int[] size = BitmapTexture.readImageSize(() -> pAssetManager.open(pAssetPath));
                mTextureWidth = size[0];
                mTextureHeight = size[1];
            } catch (IOException e) {
                Debug.e("Failed to read asset '" + pAssetPath + "'", e);
            }
        }

        @Override
        public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
            try (InputStream in = mAssetManager.open(mAssetPath)) {
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                Debug.e("Failed to load asset '" + mAssetPath + "'", e);
                return null;
            }
        }

        @Override
        public IBitmapTextureAtlasSource deepCopy() {
            return new AssetSource(mAssetManager, mAssetPath);
        }
    }
}
