// Stand-in for Unity Monetization: initialize is recorded; no placement is ever ready.
package com.unity3d.services.monetization;

import android.app.Activity;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public final class UnityMonetization {
    public enum PlacementContentState { READY, NOT_AVAILABLE, WAITING }

    private static int initializeCount;
    private static String gameId;
    private static boolean testMode;
    private static IUnityMonetizationListener listener;

    private UnityMonetization() {}

    public static synchronized void initialize(Activity activity, String id, IUnityMonetizationListener l, boolean test) {
        initializeCount++;
        gameId = id;
        testMode = test;
        listener = l;
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static PlacementContent getPlacementContent(String placementId) {
        return null;
    }

    public static synchronized int getInitializeCount() { return initializeCount; }

    public static synchronized String getGameId() { return gameId; }

    public static synchronized boolean isTestMode() { return testMode; }

    public static synchronized IUnityMonetizationListener getListener() { return listener; }

    /** Forgets the recorded initialize calls (for tests). */
    public static synchronized void reset() {
        initializeCount = 0;
        gameId = null;
        testMode = false;
        listener = null;
    }
}
