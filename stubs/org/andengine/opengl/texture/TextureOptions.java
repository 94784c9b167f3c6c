// Stand-in for AndEngine's TextureOptions: filtering/alpha settings (nothing is drawn).
package org.andengine.opengl.texture;

public class TextureOptions {
    public static final TextureOptions NEAREST = new TextureOptions();
    public static final TextureOptions DEFAULT = NEAREST;
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

    private TextureOptions() {
    }
}
