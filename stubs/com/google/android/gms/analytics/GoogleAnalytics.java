// Stand-in for Google Analytics' GoogleAnalytics: hands out trackers; activity starts/stops are ignored.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {}

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    /** Forgets the shared instance (for tests). */
    public static synchronized void reset() {
        instance = null;
    }

    public Tracker newTracker(int configResId) {
        return new Tracker();
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }

    /** Reports an activity start. */
    public void a(Activity activity) {}

    /** Reports an activity stop. */
    public void c(Activity activity) {}
}
