// Stand-in for the AppBrain SDK's initialiser: only records that it ran.
package com.appbrain;

import android.content.Context;

public final class j_2 {
    private static boolean initialized;

    private j_2() {}

    /** Initialises the SDK. */
    public static void a(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** Forgets the initialisation (for tests). */
    public static void reset() {
        initialized = false;
    }
}
