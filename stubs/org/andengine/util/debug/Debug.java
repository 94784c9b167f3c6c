// Stand-in for AndEngine's Debug: logs through android.util.Log.
package org.andengine.util.debug;

import android.util.Log;

/**
 * Always logs; AndEngine's Debug filters by its debug level.
 */
public final class Debug {
    private static final String TAG = "AndEngine";

    private Debug() {
    }

    public static void e(Throwable pThrowable) {
        Log.e(TAG, String.valueOf(pThrowable.getMessage()), pThrowable);
    }

    public static void e(String pMessage, Throwable pThrowable) {
        Log.e(TAG, pMessage, pThrowable);
    }
}
