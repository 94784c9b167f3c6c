// Stand-in for AndEngine's FontFactory: checks that the font asset exists and keeps its size.
package org.andengine.opengl.font;

import java.io.IOException;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.ITexture;

public final class FontFactory {
    private FontFactory() {
    }

    public static Font createFromAsset(FontManager pFontManager, ITexture pTexture, AssetManager pAssetManager, String pAssetPath, float pSize,
            boolean pAntiAlias, int pColor) throws IOException {
        pAssetManager.open(pAssetPath).close();
        return new Font(pTexture, pSize);
    }
}
