// Stand-in for the AdMob SDK's InterstitialAd: no ad can be had here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    /** The error code every load fails with: nothing is served here. */
    public static final int NO_FILL = 3;

    private a_2 listener;
    private AdRequest lastRequest;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {}

    /** Sets the listener. */
    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Keeps the request; the load fails, and the listener (as set when it runs) hears a(NO_FILL) on the main thread. */
    public void loadAd(AdRequest request) {
        lastRequest = request;
        new Handler(Looper.getMainLooper()).post(() -> {
            a_2 l = listener;
            if (l != null) l.a(NO_FILL);
        });
    }

    public AdRequest getLastRequest() {
        return lastRequest;
    }

    /** Is an ad loaded: never. */
    public boolean a() {
        return false;
    }

    /** Show: there is nothing to show. */
    public void b() {}
}
