// Stand-in for the Remote Config component: one config object per namespace.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public final class k {
    private final Map<String, a> configs = new HashMap<>();

    public k() {}

    /** The config for this namespace. */
    public synchronized a a(String namespace) {
        return configs.computeIfAbsent(namespace, n -> new a());
    }
}
