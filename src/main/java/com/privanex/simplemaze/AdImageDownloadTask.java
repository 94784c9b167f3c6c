/*
 * Downloads one ad image and installs it as the ad sprite. doInBackground builds the image URL
 * from adsUrl and the first argument and decodes the stream on a worker thread, writing imageUrl,
 * imageStream and bitmap on the shared AdOverlayScene. onPostExecute then runs on the UI thread,
 * uploads the bitmap into a new texture atlas, swaps the ad manager's sprite for one showing it
 * and marks the ad loaded. The second argument becomes targetPackage only after a successful
 * install.
 */
package com.privanex.simplemaze;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import java.net.URL;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegionFactory;

final class AdImageDownloadTask extends AsyncTask<String, Void, Bitmap> {
	
	private AdOverlayScene adScene;
	
	/**
	 * Replaced by the second task argument in downloadBitmap before onPostExecute reads it.
	 */
	private String packageName = "com.privanex.illusion";
	
	public AdImageDownloadTask(AdOverlayScene adScene) {
		this.adScene = adScene;
	}
	
    protected final void onPreExecute() {}

    protected final Bitmap doInBackground(String... urls) {
        return downloadBitmap(urls);
    }

    protected final void onPostExecute(Bitmap bitmap) {
    	// No ad is installed when decoding failed or while the home ads or promo scene is current.
    	if ((bitmap != null) && !adScene.activity.currentScene.equals("homeAdsScene") && !adScene.activity.currentScene.equals("promoScene")) {
			try {
				adScene.imageSource = null;
				adScene.imageSource = new PixelBitmapAtlasSource(bitmap);
				// The previous atlas is unloaded first so its texture memory is freed before a new
				// one is made.
				if (adScene.atlas != null) {
					adScene.atlas.unload();
					adScene.atlas = null;			
				}
				adScene.atlas = new BitmapTextureAtlas(adScene.activity.mEngine.getTextureManager(), bitmap.getWidth(), bitmap.getHeight());
				adScene.atlas.addTextureAtlasSource(adScene.imageSource, 0, 0);
				adScene.atlas.load();
				adScene.region = null;
				adScene.region = TextureRegionFactory.createFromSource(adScene.atlas, adScene.imageSource, 0, 0);
				Log.d("MYLOG","home ads loaded");
					
				adScene.activity.adManager.adSprite.detachSelf();
				adScene.activity.adManager.adSprite.dispose();
				adScene.activity.adManager.adSprite = null;
				adScene.activity.adManager.adSprite = new AdImageSprite(this, 0, 0, 480, 800, adScene.region, adScene.activity.vboManager);
				adScene.activity.adManager.background.attachChild(adScene.activity.adManager.adSprite);
				// The z-index takes effect only after sortChildren reorders the background's
				// children.
				adScene.activity.adManager.adSprite.setZIndex(21);
				adScene.activity.adManager.background.sortChildren();
				adScene.targetPackage = packageName;
				adScene.adLoaded = true;
				adScene.updateAdState(false);
			} catch (Exception e) {}
    	}
    }
    
    private Bitmap downloadBitmap(String[] url) {
    	adScene.imageUrl = adScene.adsUrl + url[0] + ".png";
    	packageName = url[1];
		adScene.bitmap = null;
		try {
			adScene.imageStream = null;
			adScene.imageStream = new URL(adScene.imageUrl).openStream();   
			adScene.bitmap = BitmapFactory.decodeStream(adScene.imageStream);
			} catch (Exception e) {
				e.printStackTrace();
        }
		return adScene.bitmap;
    }
}
