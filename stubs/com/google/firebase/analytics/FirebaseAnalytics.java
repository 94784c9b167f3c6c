// Stand-in for Firebase Analytics: keeps the events it is sent instead of sending them.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    public record Event(String name, Bundle params) {}

    private static FirebaseAnalytics instance;

    private final List<Event> loggedEvents = new ArrayList<>();

    private FirebaseAnalytics() {}

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /** Forgets the shared instance (for tests). */
    public static synchronized void reset() {
        instance = null;
    }

    public void logEvent(String name, Bundle params) {
        loggedEvents.add(new Event(name, params == null ? null : new Bundle(params)));
    }

    public List<Event> getLoggedEvents() {
        return loggedEvents;
    }
}
