// Stand-in for Remote Config settings: what the builder makes (its flag is not kept).
package com.google.firebase.remoteconfig;

public final class f {
    f() {}
}
