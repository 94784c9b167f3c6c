package com.privanex.simplemaze;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import java.net.URL;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegionFactory;

/**
 * Downloads one ad image off the UI thread and swaps it into the ad layer. Arguments are the image
 * name, then the package name.
 */
final class AdImageDownloadTask extends AsyncTask<String, Void, Bitmap> {
	
	private AdOverlayScene game;
	
	private String packageName = "com.privanex.illusion";
	
	public AdImageDownloadTask(AdOverlayScene game) {
		this.game = game;
	}
	
    protected final void onPreExecute() {}

    protected final Bitmap doInBackground(String... urls) {
        return downloadBitmap(urls);
    }

    protected final void onPostExecute(Bitmap bitmap) {
    	// No swap happens when the download failed, or while the home ads or promo scene is
    	// current.
    	if ((bitmap != null) && !game.activity.currentScene.equals("homeAdsScene") && !game.activity.currentScene.equals("promoScene")) {
			try {
				game.loader = null;
				game.loader = new PixelBitmapAtlasSource(bitmap);
				// The previous atlas is unloaded before a new one is made, which frees its
				// texture. The new atlas is sized exactly to the bitmap.
				if (game.atlas != null) {
					game.atlas.unload();
					game.atlas = null;			
				}
				game.atlas = new BitmapTextureAtlas(game.activity.mEngine.getTextureManager(), bitmap.getWidth(), bitmap.getHeight());
				game.atlas.addTextureAtlasSource(game.loader, 0, 0);
				game.atlas.load();
				game.region = null;
				game.region = TextureRegionFactory.createFromSource(game.atlas, game.loader, 0, 0);
				Log.d("MYLOG","home ads loaded");
					
				// The old sprite is detached and disposed before its replacement is attached.
				// Setting z-index 21 only takes effect after sortChildren.
				game.activity.adManager.adSprite.detachSelf();
				game.activity.adManager.adSprite.dispose();
				game.activity.adManager.adSprite = null;
				game.activity.adManager.adSprite = new AdImageSprite(this, 0, 0, 480, 800, game.region, game.activity.vboManager);
				game.activity.adManager.background.attachChild(game.activity.adManager.adSprite);
				game.activity.adManager.adSprite.setZIndex(21);
				game.activity.adManager.background.sortChildren();
				// targetPackage changes only after a successful swap, so a click opens the package
				// that belongs to the image now shown.
				game.targetPackage = packageName;
				game.loading = true;
				game.updateAdState(false);
			} catch (Exception e) {}
    	}
    }
    
    private Bitmap downloadBitmap(String[] url) {
    	game.text = null;
    	game.text = "https://games.example/ads/" + url[0] + ".png";
    	// This is set on the worker thread and read later in onPostExecute.
    	packageName = url[1];
		game.bitmap = null;
		try {
			game.imageStream = null;
			game.imageStream = new URL(game.text).openStream();   
			game.bitmap = BitmapFactory.decodeStream(game.imageStream);
			} catch (Exception e) {
				e.printStackTrace();
        }
		return game.bitmap;
    }
}
