/*
 * Background thread that, with a network, shows the loading scene and waits 1 s. It then posts
 * SceneSwitchTask to the UI thread, waits 2.8 s more and moves to the level scene if still on the
 * loading scene. Without a network it goes straight to the level scene.
 */
package com.privanex.simplemaze;

final class SceneLoadingThread extends Thread
{
	final MainActivity activity;
	/**
	 * Handed on to SceneSwitchTask, which stores it as lastAdTime.
	 */
	final long timestamp;
	
	SceneLoadingThread(MainActivity parent, long lastTime)
	{
		this.activity = parent;
		this.timestamp = lastTime;
	}
	
	@Override
	public final void run()
	{

		try
		{
			if(this.activity.isNetworkAvailable())
			{
				this.activity.mEngine.setScene(this.activity.loadingScene);
				this.activity.currentScene = "loadingScene";
				Thread.sleep(1000);

				this.activity.runOnUiThread(new SceneSwitchTask(this));
				Thread.sleep(2800);

				if(this.activity.currentScene.equals("loadingScene") && this.activity.mEngine != null)
				{
					this.activity.showLevelScene();
				}				
			}
			else
			{
				this.activity.showLevelScene();
			}	
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}			
	}
}
