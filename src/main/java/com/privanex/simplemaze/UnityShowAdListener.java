/*
 * Show-ad listener whose onAdFinished logs, leaves the loading scene for the level scene when the
 * engine exists, and resets launchCount, whatever the finish state; onAdStarted does nothing.
 */
package com.privanex.simplemaze;

import com.unity3d.ads.UnityAds.FinishState;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdListenerAdapter;

final class UnityShowAdListener extends ShowAdListenerAdapter 
{
	private MainActivity activity;
	
	UnityShowAdListener(MainActivity parent)
	{
		this.activity = parent;
	}

	 @Override
	 public final void onAdStarted(String placementId) 
	 {}
       
	@Override
	public final void onAdFinished(String placementId, FinishState status)
	{
		MainActivity.logMessage("onAdFinished");
		
		if(this.activity.currentScene.equals("loadingScene") && this.activity.mEngine != null)
		{
			this.activity.showLevelScene();
		}
		this.activity.launchCount = 0;
	}
}
