// Stand-in for Unity Monetization: initialize is recorded; no placement is ever ready.
package com.unity3d.services.monetization;

import android.app.Activity;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public final class UnityMonetization {
    public enum PlacementContentState {}

    private static int initializeCount;

    private UnityMonetization() {}

    public static synchronized void initialize(Activity activity, String id, IUnityMonetizationListener l, boolean test) {
        initializeCount++;
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static PlacementContent getPlacementContent(String placementId) {
        return null;
    }

    public static synchronized int getInitializeCount() { return initializeCount; }

    /** Forgets the recorded initialize calls (for tests). */
    public static synchronized void reset() {
        initializeCount = 0;
    }
}
