/*
 * Callbacks on an a_2 subclass that change shared MainActivity state. b() resets launchCount, and
 * a() sets adShowing. c() builds a new ad request, moves from the loading scene to the level scene
 * when the engine exists, and resets launchCount.
 */
package com.privanex.simplemaze;

import com.google.android.gms.ads.a_2;

final class AdListenerImpl extends a_2
{
    private MainActivity activity;
    
    AdListenerImpl(MainActivity parent)
    {
        this.activity = parent;
    }

    @Override
    public final void b()
    {
    	this.activity.launchCount = 0;
    }
    
	@Override
	public final void c()
	{
		this.activity.buildAdRequest();				
		if(this.activity.currentScene.equals("loadingScene") && this.activity.mEngine != null)
		{
			this.activity.showLevelScene();
		}
		this.activity.launchCount = 0;
	}
        
    @Override
    public final void a() 
	{
    	this.activity.adShowing = true;
	}

    @Override
    public final void a(int errorCode)
    {
    	// Unity ads are always initialized here. adManager.showAd() runs only when adManager
    	// exists, has no ad loaded and isAdVisible() returns false.
    	this.activity.initUnityAds();
    	
    	if(this.activity.adManager != null && !this.activity.adManager.adLoaded)
		{
    		if(!this.activity.adManager.isAdVisible())
			{
    			this.activity.adManager.showAd();
			}
		}
	}
}
