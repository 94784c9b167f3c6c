package com.privanex.simplemaze;

final class AdCheckThread extends Thread	{
	private AdOverlayScene game;
	
	AdCheckThread(AdOverlayScene game)	{
		this.game = game;
	}

	/**
	 * Does nothing without network. Once the list is ready it only picks a package; otherwise it
	 * fetches the list.
	 */
	public final void run() {			
		if (game.activity.isNetworkAvailable()) {
			try {
				if (game.sceneReady){
					game.pickRandomPackage();
				} else {
					AdListDownloadTask fetchAdList = new AdListDownloadTask(game);
					fetchAdList.execute("https://games.example/ads/"); 
				}
			} catch (Exception e) {}
		}
	}
}
