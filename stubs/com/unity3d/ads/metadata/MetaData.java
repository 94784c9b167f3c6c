// Stand-in for Unity's MetaData: committed values go to a static map a test can read.
package com.unity3d.ads.metadata;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class MetaData {
    private static final Map<String, Object> committed = new HashMap<>();

    private final Map<String, Object> pending = new HashMap<>();

    public MetaData(Context context) {}

    public boolean set(String key, Object value) {
        pending.put(key, value);
        return true;
    }

    public void commit() {
        synchronized (committed) {
            committed.putAll(pending);
        }
    }

    public static Map<String, Object> getCommittedValues() {
        synchronized (committed) {
            return new HashMap<>(committed);
        }
    }

    /** Clears the committed values (for tests). */
    public static void reset() {
        synchronized (committed) {
            committed.clear();
        }
    }
}
