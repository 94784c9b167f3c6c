/*
 * Implements com.appbrain.ad by logging under the MYLOG tag. a() resets launchCount and leaves the
 * loading scene for the level scene when the engine exists, while a(int) and c() do nothing.
 */
package com.privanex.simplemaze;

import android.util.Log;

final class AppBrainAdListener implements com.appbrain.ad
{
	private MainActivity activity;
	
	AppBrainAdListener(MainActivity parent)
	{
		this.activity = parent;
	}
	
	@Override
	public final void a() 
	{
		Log.d("MYLOG", "OnPresented");
		this.activity.launchCount = 0;
		if(this.activity.currentScene.equals("loadingScene") && this.activity.mEngine != null)
		{
			this.activity.showLevelScene();
		}
	}
	
	@Override
	public final void a(int reason)
	{}
	
	@Override
	public final void b() 
	{
		Log.d("MYLOG", "OnClick");
	}

	@Override
	public final void c() 
	{}

	@Override
	public final void a(boolean flag) 
	{
		Log.d("MYLOG", "OnDismissed");
	}
}
