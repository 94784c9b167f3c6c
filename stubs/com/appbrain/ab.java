// Stand-in for the AppBrain interstitial: no ad is ever ready, so showing does nothing.
package com.appbrain;

import android.content.Context;

public final class ab {
    private ab() {}

    /** A new interstitial. */
    public static ab a() {
        return new ab();
    }

    /** Sets the listener. */
    public ab a(ad listener) {
        return this;
    }

    /** Show: no ad is ever ready, so nothing is shown. */
    public boolean b(Context context) {
        return false;
    }
}
