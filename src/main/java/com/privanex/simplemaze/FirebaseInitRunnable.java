/*
 * Runs on the UI thread after DelayedInitThread's pause: initServices is called every time, while
 * the analytics instance and initConsentedServices are set up only when consentMode is 1 or 2.
 */
package com.privanex.simplemaze;

import com.google.firebase.analytics.FirebaseAnalytics;

final class FirebaseInitRunnable implements Runnable{

	private DelayedInitThread initThread;
	
	FirebaseInitRunnable(DelayedInitThread it){
		initThread = it;
	}
	
	@Override
	public void run() {
		initThread.activity.initServices();
		if(initThread.activity.consentMode > 0 && initThread.activity.consentMode < 3){
			initThread.activity.firebaseAnalytics = FirebaseAnalytics.getInstance(initThread.activity.activityRef); 
		}
		if(initThread.activity.consentMode > 0 && initThread.activity.consentMode < 3){
			initThread.activity.initConsentedServices();
		}		
	}
}
