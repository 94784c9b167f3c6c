// Stand-in for the Remote Config settings builder.
package com.google.firebase.remoteconfig;

public final class g {
    public g() {}

    public g a(boolean developerMode) {
        return this;
    }

    public f a() {
        return new f();
    }
}
