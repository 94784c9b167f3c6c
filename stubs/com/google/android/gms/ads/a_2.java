// Stand-in for the AdMob SDK's ad listener base class: the callbacks do nothing unless overridden.
package com.google.android.gms.ads;

public abstract class a_2 {
    public void a() {}

    /** The ad failed to load, with an error code. */
    public void a(int errorCode) {}

    public void b() {}

    public void c() {}
}
