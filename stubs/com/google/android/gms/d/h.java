// Stand-in for the Play services Task: already complete; listeners are called on the main thread.
package com.google.android.gms.d;

import android.os.Handler;
import android.os.Looper;

public class h {
    private final boolean successful;

    protected h(boolean successful) {
        this.successful = successful;
    }

    public static h succeeded() {
        return new h(true);
    }

    /** Adds a completion listener; it is called through a Handler on the main looper. */
    public h a(c listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
        return this;
    }

    /** Did the task succeed. */
    public boolean b() {
        return successful;
    }
}
