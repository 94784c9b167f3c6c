// Stand-in for AndEngine's TMXLoader: TMX parsing is not supported; loading always fails with TMXLoadException.
package org.andengine.extension.tmx;

import android.content.res.AssetManager;

import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Arguments are dropped, so the tile listener never fires; AndEngine's loader calls it for each
 * tile that has properties.
 */
public class TMXLoader {
    public TMXLoader(AssetManager pAssetManager, TextureManager pTextureManager, TextureOptions pTextureOptions,
            VertexBufferObjectManager pVertexBufferObjectManager, ITMXTilePropertiesListener pTMXTilePropertiesListener) {
    }

    public TMXTiledMap loadFromAsset(String pAssetPath) throws TMXLoadException {
        throw new TMXLoadException("TMX loading is not supported by this stand-in: " + pAssetPath);
    }

    public interface ITMXTilePropertiesListener {
        void onTMXTileWithPropertiesCreated(TMXTiledMap pTMXTiledMap, TMXLayer pTMXLayer, TMXTile pTMXTile, TMXProperties pTMXTileProperties);
    }
}
