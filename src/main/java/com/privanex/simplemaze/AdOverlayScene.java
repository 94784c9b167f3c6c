/*
 * Ad overlay built on LogoScene: a 480 by 800 background sprite carries the ad image, a home icon,
 * a close icon and a corner sign, and two reusable move modifiers slide it in or out. showAd
 * starts AdCheckThread, and pickRandomPackage chooses a package and then starts AdLoadThread.
 * showHomeAd and showPromoAd make activity.adManager the engine's scene and record currentScene,
 * which dismissAd reads to choose between ExitThread and a slide-out. RemoteConfigCompleteListener
 * reads adShowing through isAdVisible, together with adLoaded, before it calls showAd.
 */
package com.privanex.simplemaze;

import android.content.res.Configuration;
import android.graphics.Bitmap;

import java.io.InputStream;
import java.util.ArrayList;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;

public final class AdOverlayScene extends LogoScene {
	
	
	final MainActivity activity;
	String eventLabel;
	String targetPackage = "";
	String pickedPackage = "";
	boolean adLoaded = false;
	Bitmap bitmap = null;
	Sprite background;
	Sprite adSprite;
	private Sprite cornerSprite;
	/**
	 * Duration in seconds passed to each slide reset, so a larger value gives a slower slide.
	 */
	private float slideSpeed = 0.5f;
	String adsUrl = "https://games.example/ads/";
	private MoveModifier slideInModifier;
	private MoveModifier slideOutModifier;
	boolean sceneReady = false;
	boolean adShowing = false;
	InputStream imageStream;
	PixelBitmapAtlasSource imageSource;
	BitmapTextureAtlas atlas;
	TextureRegion region;
	String imageUrl;
	protected ArrayList<String> packageList = new ArrayList<>();
	
	public AdOverlayScene(final MainActivity a) {
		super(a);
			
		activity = a;
		eventLabel = activity.otherAppPackage;
		
		background = new Sprite(0, 0, 480, 800, a.backgroundRegion, a.vboManager);
		attachChild(background);		
		background.setZIndex(20);
		adSprite = new AdBackgroundSprite(this, 0, 0, 480, 800, a.backgroundRegion, a.vboManager, a);
		final Sprite homeIcon = new HomeAdSprite(this, 0, 0, 5, 5, a.yesRegion, a.vboManager, a);
		final Sprite closeIcon = new AdCloseSprite(this, 0, 0, 5, 5, a.noRegion, a.vboManager, a);		
		background.attachChild(adSprite);
		adSprite.setZIndex(21);

		homeIcon.setSize(100, 100);
		homeIcon.setZIndex(22);
		// Both icons sit 10 pixels above the bottom edge at y = 800 - 100 - 10 = 690; the home
		// icon is 10 from the left and the close icon is at x = 480 - 100 - 10 = 370.
		homeIcon.setPosition(10, adSprite.getHeight() - homeIcon.getHeight() - 10);
		background.attachChild(homeIcon);
		registerTouchArea(homeIcon);
		closeIcon.setSize(100, 100);
		closeIcon.setPosition(adSprite.getWidth() - closeIcon.getWidth() - 10, adSprite.getHeight() - closeIcon.getHeight() - 10);
		closeIcon.setZIndex(22);
		background.attachChild(closeIcon);
		registerTouchArea(closeIcon);
		
		// The sign starts at x 431 and is 49 wide, so it ends at 480, flush with the top-right
		// corner.
		cornerSprite = new Sprite(431, 0, 49, 40, a.adSignRegion, a.vboManager);
		
		background.attachChild(cornerSprite);
		cornerSprite.setZIndex(22);
		
		// Both modifiers are built with fixed values and are reset with the real duration and
		// coordinates before each registration, so one instance of each is reused.
		slideInModifier = new MoveModifier(1.0f, 1.0f, 1.0f, 1.0f, 1.0f, a.easeFunction);
		slideOutModifier = new AdMoveModifier(this, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, a.easeFunction, a);
		// Sorting applies the z-indices: the background at 20, the ad image at 21, and the icons
		// and sign at 22.
		background.sortChildren();
		sortChildren();
	}

	public void showAd(){
		
		// adLoaded is cleared and adShowing is set before the thread starts, so the scene counts
		// as showing while the check runs; any exception here is discarded.
		try{
			adLoaded = false;
			adShowing = true;
			new AdCheckThread(this).start();
		} catch (Exception ex){			
		}
	}
	

	
	public void pickRandomPackage(){

		// never pick this game's own package
		do{
			if(packageList != null){
				try{
					// An empty list makes nextInt(0) throw, which lands in the catch and sets a
					// fixed fallback package.
					pickedPackage = packageList.get(activity.random.nextInt(packageList.size()));
				} catch(Exception ex){
					pickedPackage = "com.privanex.illusion";
				}
				// Portrait uses the package as it is and landscape appends "_hor"; any other
				// orientation leaves targetPackage unchanged.
				if(activity.activityRef.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
					targetPackage = pickedPackage;
				} else if(activity.activityRef.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
					targetPackage = pickedPackage + "_hor";
				}
			}
		}while(pickedPackage.equals("com.privanex.simplemaze"));	

		new AdLoadThread(this).start();
	}	
	
	public void showHomeAd(){
		
		// Both modifiers are removed first, so only the newly reset one drives the background.
		background.unregisterEntityModifier(slideInModifier);
		background.unregisterEntityModifier(slideOutModifier);
		background.setAlpha(0);
		// The background starts off-screen at x 480 with alpha 0 and then slides to x 0 over
		// slideSpeed seconds.
		background.setX(480);
		slideInModifier.reset(slideSpeed, 480, 0 , 0, 0);
		background.registerEntityModifier(slideInModifier);
		
		
		activity.mEngine.setScene(activity.adManager);
		activity.currentScene = "homeAdsScene";
		activity.launchCount = 0;
		
		activity.trackEvent("Home ad showed", eventLabel);

	}
	
	
	public void dismissAd(){
		// In the promo scene the exit thread runs instead of a slide; elsewhere slideOutModifier,
		// an AdMoveModifier, restarts with the background's current x as its start and -480 as its
		// end.
		if(activity.currentScene.equals("promoScene")){
			new ExitThread(this).start();
		} else{			
			background.unregisterEntityModifier(slideInModifier);
			background.unregisterEntityModifier(slideOutModifier);		
			slideOutModifier.reset(slideSpeed, background.getX(), -480, 0, 0);
			background.registerEntityModifier(slideOutModifier);
		}		
	}
	
	public void showPromoAd(){
		
		background.unregisterEntityModifier(slideInModifier);
		background.unregisterEntityModifier(slideOutModifier);
		background.setAlpha(0);
		background.setX(0);
		// The camera goes back to a plain 480 by 800 view at zoom 1, centred at (240, 400), with
		// no chase entity and no HUD.
		activity.camera.setZoomFactorDirect(1.0f);
		activity.camera.setChaseEntity(null);
		activity.camera.setHUD(null);
		activity.camera.setCenterDirect(480 / 2.0f, 800 / 2.0f);
		activity.camera.set(0, 0, 480, 800);
		
		
		activity.mEngine.setScene(activity.adManager);
		activity.currentScene = "promoScene";
		
		activity.trackEvent("Home ad showed", eventLabel);

	}	

    public boolean isAdVisible()
    {
		return adShowing;
	}

	void updateAdState(boolean showing)
	{
		adShowing = showing;
	}
	
}
