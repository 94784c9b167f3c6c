// Stand-in for AndEngine's BitmapTexture: a texture whose size is read from an image stream when it is made.
package org.andengine.opengl.texture.bitmap;

import java.io.IOException;
import java.io.InputStream;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * load does nothing and the TextureManager and options are dropped, whereas AndEngine's
 * BitmapTexture is loaded through its TextureManager.
 */
public class BitmapTexture implements ITexture {
    private final int mWidth, mHeight;

    public BitmapTexture(TextureManager pTextureManager, IInputStreamOpener pInputStreamOpener) throws IOException {
        this(pTextureManager, pInputStreamOpener, TextureOptions.DEFAULT);
    }

    public BitmapTexture(TextureManager pTextureManager, IInputStreamOpener pInputStreamOpener, TextureOptions pTextureOptions) throws IOException {
        int[] size = readImageSize(pInputStreamOpener);
        mWidth = size[0];
        mHeight = size[1];
    }

    // Width and height of the image; IOException if it cannot be opened or decoded.
    public static int[] readImageSize(IInputStreamOpener pInputStreamOpener) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pInputStreamOpener.open()) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth > 0 && options.outHeight > 0) {
            return new int[] {options.outWidth, options.outHeight};
        }
        try (InputStream in = pInputStreamOpener.open()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Cannot decode image from " + pInputStreamOpener);
            }
            return new int[] {bitmap.getWidth(), bitmap.getHeight()};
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
}
