// Stand-in for FirebaseApp: the default app, handing out its one Remote Config component.
package com.google.firebase;

import com.google.firebase.remoteconfig.k;

public final class b_2 {
    private static b_2 instance;

    private final k remoteConfigComponent = new k();

    private b_2() {}

    /** The default app. */
    public static synchronized b_2 c() {
        if (instance == null) instance = new b_2();
        return instance;
    }

    /** Forgets the default app and its components (for tests). */
    public static synchronized void reset() {
        instance = null;
    }

    /** The component of this type; only the Remote Config component is here. */
    public <T> T a(Class<T> type) {
        if (type == k.class) return type.cast(remoteConfigComponent);
        throw new IllegalArgumentException("No component " + type.getName());
    }
}
