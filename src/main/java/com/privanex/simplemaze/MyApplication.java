/*
 * Application subclass that keeps one analytics Tracker per TrackerId and builds each from its own
 * configuration.
 */
package com.privanex.simplemaze;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class MyApplication extends Application 
{
	private HashMap trackers = new HashMap();

	// Creates each tracker once and caches it
	final synchronized Tracker getTracker(TrackerId trackerId)
    {
        // Synchronized, so concurrent callers asking for the same id share one tracker.
        if (!trackers.containsKey(trackerId))
        {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            
            // APP_TRACKER uses the app_tracker XML config and GLOBAL_TRACKER a tracking id string.
            // Any other key, null included, gets the ecommerce_tracker config.
            Tracker t = trackerId == TrackerId.APP_TRACKER?analytics.newTracker(R.xml.app_tracker):trackerId == TrackerId.GLOBAL_TRACKER?analytics.newTracker("UA-00000000-0"):analytics.newTracker(R.xml.ecommerce_tracker);
            
            trackers.put(trackerId, t); 
        }
        
        return (Tracker) trackers.get(trackerId);
    }
}
