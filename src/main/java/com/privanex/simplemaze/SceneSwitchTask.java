/*
 * UI-thread step that shows an ad, then sets the activity's lastAdTime to the loader's timestamp.
 */
package com.privanex.simplemaze;

final class SceneSwitchTask implements Runnable
{
	private SceneLoadingThread loader;
	
	SceneSwitchTask(SceneLoadingThread parent)
	{
		this.loader = parent;
	}
	
	@Override
	public final void run()
	{        
		this.loader.activity.showAd();
	    this.loader.activity.lastAdTime = this.loader.timestamp;
	}
}
