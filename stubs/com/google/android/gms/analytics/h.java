// Stand-in for Google Analytics' event hit builder: collects key/value pairs into a map.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class h {
    private final Map<String, String> values = new HashMap<>();

    /** Sets one field. */
    public h a(String key, String value) {
        values.put(key, value);
        return this;
    }

    /** Builds the hit. */
    public Map<String, String> a() {
        return new HashMap<>(values);
    }
}
