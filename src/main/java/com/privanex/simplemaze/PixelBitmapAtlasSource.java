/*
 * Texture atlas source that copies a bitmap's pixels into an int array at construction and keeps
 * no reference to the bitmap. It rebuilds an ARGB_8888 bitmap from that array whenever the texture
 * loads.
 */
package com.privanex.simplemaze;

import android.graphics.Bitmap;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.source.BaseTextureAtlasSource;

public final class PixelBitmapAtlasSource extends BaseTextureAtlasSource implements IBitmapTextureAtlasSource 
{
	private final int[] pixels;
	
	public PixelBitmapAtlasSource(Bitmap bitmap) 
	{
		super(0, 0, bitmap.getWidth(), bitmap.getHeight());
		this.pixels = new int[this.mTextureWidth * this.mTextureHeight];
		
		for(int i = 0; i < this.mTextureHeight; i++)
		{
			for(int j = 0; j < this.mTextureWidth; j++)
			{
				// Row-major layout: pixel (x = j, y = i) goes to index i * width + j, so (3, 2) in
				// a 10-wide image is index 23. createBitmap reads the array in that order.
				this.pixels[i * this.mTextureWidth + j] = bitmap.getPixel(j, i);
			}
		}		
	}
	
	@Override
	public final Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) 
	{
		return Bitmap.createBitmap(this.pixels, this.mTextureWidth, this.mTextureHeight, Bitmap.Config.ARGB_8888);
	}
	
	@Override
	public final IBitmapTextureAtlasSource deepCopy() 
	{
		// The copy is built from a fresh bitmap of the same pixels, so the new source gets its own
		// array.
		return new PixelBitmapAtlasSource(Bitmap.createBitmap(this.pixels, this.mTextureWidth, this.mTextureHeight, Bitmap.Config.ARGB_8888));
	}
}
