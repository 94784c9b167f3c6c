// Stand-in for the AppBrain interstitial listener interface.
package com.appbrain;

public interface ad {
    void a();

    void a(int reason);

    void b();

    void c();

    void a(boolean flag);
}
