// Stand-in for AndEngine's TiledTextureRegion: an image cut into columns x rows tiles.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
    public TiledTextureRegion(ITexture pTexture, float pTextureX, float pTextureY, float pWidth, float pHeight, int pTileColumns, int pTileRows) {
        super(pTexture, pTextureX, pTextureY, pWidth / pTileColumns, pHeight / pTileRows);
    }
}
