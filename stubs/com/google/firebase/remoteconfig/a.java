// Stand-in for Firebase Remote Config: defaults, test-set "server" values, fetch, activate and getters.
package com.google.firebase.remoteconfig;

import com.google.android.gms.d.h;
import java.util.HashMap;
import java.util.Map;

public final class a {
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> serverValues = new HashMap<>();
    private Map<String, String> fetched;
    private final Map<String, String> active = new HashMap<>();

    a() {}

    /** Test hook: the values the next fetch will get (nothing in the app calls this). */
    public synchronized void setFetchedValues(Map<String, String> values) {
        serverValues.clear();
        if (values != null) serverValues.putAll(values);
    }

    /** Sets the settings. */
    public synchronized void a(f settings) {}

    /** Sets the defaults; values are kept as their string form. */
    public synchronized void a(Map<String, Object> defaultValues) {
        defaults.clear();
        for (Map.Entry<String, Object> e : defaultValues.entrySet()) {
            if (e.getValue() != null) defaults.put(e.getKey(), String.valueOf(e.getValue()));
        }
    }

    public synchronized Map<String, String> getDefaults() {
        return new HashMap<>(defaults);
    }

    /** Fetch: takes the values set by setFetchedValues; the task succeeds, its listeners run on the main thread. */
    public h b() {
        synchronized (this) {
            fetched = new HashMap<>(serverValues);
        }
        return h.succeeded();
    }

    /** Activate: makes the fetched values active; false when nothing was fetched since the last activate. */
    public synchronized boolean a() {
        if (fetched == null) return false;
        active.clear();
        active.putAll(fetched);
        fetched = null;
        return true;
    }

    private synchronized String value(String key) {
        String v = active.get(key);
        return v != null ? v : defaults.get(key);
    }

    /** String value, or "". */
    public String a(String key) {
        String v = value(key);
        return v == null ? "" : v;
    }

    /** Boolean value, or false. */
    public boolean b(String key) {
        String v = value(key);
        return v != null && (v.trim().equalsIgnoreCase("true") || v.trim().equals("1"));
    }

    /** Long value, or 0 when missing or not a number. */
    public long c(String key) {
        String v = value(key);
        if (v == null) return 0L;
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
