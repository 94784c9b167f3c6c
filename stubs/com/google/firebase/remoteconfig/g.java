// Stand-in for the Remote Config settings builder.
package com.google.firebase.remoteconfig;

public final class g {
    private boolean developerMode;

    public g() {}

    public g a(boolean developerMode) {
        this.developerMode = developerMode;
        return this;
    }

    public f a() {
        return new f(developerMode);
    }
}
