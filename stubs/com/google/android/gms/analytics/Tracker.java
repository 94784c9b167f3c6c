// Stand-in for Google Analytics' Tracker: keeps the hits it is sent instead of sending them.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Tracker {
    private final List<Map<String, String>> sentHits = new ArrayList<>();

    Tracker() {}

    public void send(Map<String, String> hit) {
        sentHits.add(new HashMap<>(hit));
    }

    public List<Map<String, String>> getSentHits() {
        return sentHits;
    }
}
