package com.privanex.simplemaze;

final class RemoteConfigCompleteListener implements com.google.android.gms.d.c{
	
	private RemoteConfigFetchThread fetchThread;
	
	RemoteConfigCompleteListener(RemoteConfigFetchThread fetchThread){
		this.fetchThread = fetchThread;
	}
	
	@Override
	public void a(com.google.android.gms.d.h task) {
		if(task.b()){
			// A failure at any step silently skips every step after it.
			try{
				fetchThread.activity.remoteConfig.a();
				String adsRating = fetchThread.activity.remoteConfig.a("max_ad_content_rating");
				// Only the four known ratings replace maxAdContentRating, and only for consentMode
				// below 3. Any other value keeps the current rating.
				if(fetchThread.activity.consentMode < 3){
					switch(adsRating){
					case "G":
						fetchThread.activity.maxAdContentRating = "G";
						break;
					case "PG":
						fetchThread.activity.maxAdContentRating = "PG";
						break;
					case "T":
						fetchThread.activity.maxAdContentRating = "T";
						break;
					case "MA":
						fetchThread.activity.maxAdContentRating = "MA";
						break;
					}
				}
				try{
					// Only values in 1..300000 ms are accepted.
					long newInterval = fetchThread.activity.remoteConfig.c("interstitial_period");
					if(newInterval > 0 && newInterval <= 5 * 60 * 1000){
						fetchThread.activity.adInterval = newInterval;
					}
				}catch(Exception ex2){
					// keep the current interval when the value is missing
				}				
				
				// Besides enabling exit ads, an ad is shown at once if the manager exists, has no ad
				// loaded and is hidden.
				if(fetchThread.activity.remoteConfig.b("show_ad_on_exit")){
					fetchThread.activity.setAdsOnExit(true);
					if(fetchThread.activity.adManager != null && !fetchThread.activity.adManager.adLoaded && !fetchThread.activity.adManager.isAdVisible()){
						fetchThread.activity.adManager.showAd();
					}
				}
			} catch(Exception ex){
			}
		}
	}

}
