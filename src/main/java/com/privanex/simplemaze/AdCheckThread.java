/*
 * Off the UI thread and only when the network is available, picks a random ad package if the ad
 * list is ready, or else starts downloading the list; exceptions are ignored.
 */
package com.privanex.simplemaze;

final class AdCheckThread extends Thread	{
	private AdOverlayScene adScene;
	
	AdCheckThread(AdOverlayScene adScene)	{
		this.adScene = adScene;
	}

	public final void run() {			
		if (adScene.activity.isNetworkAvailable()) {
			try {
				if (adScene.sceneReady){
					adScene.pickRandomPackage();
				} else {
					AdListDownloadTask fetchAdList = new AdListDownloadTask(adScene);
					fetchAdList.execute(adScene.adsUrl); 
				}
			} catch (Exception e) {}
		}
	}
}
