// Stand-in for the support library's styleable table for color state list items.
package android.support.v7.a;

public final class b {
    private b() {}

    /** The item attributes, in ascending id order: android:color, android:alpha, the app's alpha. */
    public static final int[] N = { android.R.attr.color, android.R.attr.alpha, com.privanex.simplemaze.R.attr.alpha };
    public static final int O = 0;
    public static final int P = 1;
    public static final int Q = 2;
}
