/*
 * Background thread that stores a remote config object on the activity, registers defaults for
 * four keys and attaches RemoteConfigCompleteListener, which applies the fetched values. Any
 * exception is printed, and in that case no listener is attached.
 */
package com.privanex.simplemaze;

import com.google.firebase.b_2;

import java.util.HashMap;
import java.util.Map;

final class RemoteConfigFetchThread extends Thread {

	final MainActivity activity;
	
	RemoteConfigFetchThread(MainActivity a){
		activity = a;
	}
	
	@Override
	public void run() {
		try{
			activity.remoteConfig = b_2.c().a(com.google.firebase.remoteconfig.k.class).a("firebase");
			if(activity.safeMode){			
				com.google.firebase.remoteconfig.f settings = new com.google.firebase.remoteconfig.g()
						.a(false)
						.a();
				activity.remoteConfig.a(settings);
			}
			Map<String, Object> defaultConfig = new HashMap<String, Object>();
			defaultConfig.put("max_ad_content_rating", "G");
			// The current adInterval is the default, so without a remote value the interval the
			// listener reads matches the one already in use.
			defaultConfig.put("interstitial_period", activity.adInterval);
			defaultConfig.put("show_ad_on_exit", "false");
			defaultConfig.put("show_banner_for_children", "true");
			activity.remoteConfig.a(defaultConfig);
			activity.remoteConfig.b()
			.a(new RemoteConfigCompleteListener(this));
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
}
