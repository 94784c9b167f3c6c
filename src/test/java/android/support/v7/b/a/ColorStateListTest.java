/*
 * Checks the ColorStateList returned by a.a for a selector resource, without a theme and then with
 * the application theme. It also expects a resource that is not a color selector to be rejected
 * with XmlPullParserException.
 */
package android.support.v7.b.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.res.ColorStateList;
import android.content.res.Resources;

import com.privanex.simplemaze.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParserException;

@RunWith(RobolectricTestRunner.class)
public class ColorStateListTest {
    /** res/color/test_selector.xml: pressed blue at alpha 0.5, disabled green at app:alpha 0.25, else half-alpha red. */
    @Test
    public void selectorGivesStatesAndScaledAlphas() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        ColorStateList list = a.a(resources, resources.getXml(R.color.test_selector), null);
        // The pressed state matches the first item: blue at alpha 0.5, and 0.5 × 255 = 127.5 is
        // stored as 0x80.
        assertEquals(0x800000ff, list.getColorForState(new int[] {android.R.attr.state_pressed, android.R.attr.state_enabled}, 0));
        // An empty state set lacks state_enabled, so it hits the disabled item: 0.25 × 255 = 63.75
        // gives alpha 0x40.
        assertEquals(0x4000ff00, list.getColorForState(new int[0], 0));
        assertEquals(0x80ff0000, list.getColorForState(new int[] {android.R.attr.state_enabled}, 0));
        // Passing a theme must leave the app:alpha scaling unchanged, so the same green at 0x40 is
        // expected.
        ColorStateList themed = a.a(resources, resources.getXml(R.color.test_selector), RuntimeEnvironment.getApplication().getTheme());
        assertEquals(0x4000ff00, themed.getColorForState(new int[0], 0));
        assertThrows(XmlPullParserException.class, () -> a.a(resources, resources.getXml(R.xml.app_tracker), null));
    }
}
