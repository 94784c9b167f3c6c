// Stand-in for AndEngine's TextureOptions: named filtering/alpha settings (nothing is drawn).
package org.andengine.opengl.texture;

public class TextureOptions {
    public static final TextureOptions NEAREST = new TextureOptions("NEAREST");
    public static final TextureOptions BILINEAR = new TextureOptions("BILINEAR");
    public static final TextureOptions DEFAULT = NEAREST;
    public static final TextureOptions NEAREST_PREMULTIPLYALPHA = new TextureOptions("NEAREST_PREMULTIPLYALPHA");
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions("BILINEAR_PREMULTIPLYALPHA");

    private final String mName;

    private TextureOptions(String pName) {
        mName = pName;
    }

    @Override
    public String toString() {
        return mName;
    }
}
