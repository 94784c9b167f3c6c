// Stand-in for Remote Config settings: holds the one flag the builder sets.
package com.google.firebase.remoteconfig;

public final class f {
    private final boolean developerMode;

    f(boolean developerMode) {
        this.developerMode = developerMode;
    }

    public boolean isDeveloperModeEnabled() {
        return developerMode;
    }
}
