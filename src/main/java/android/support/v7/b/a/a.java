/*
 * Parses a color state list from XML into a ColorStateList. The public method finds the root
 * element and requires it to be selector. The private reader then walks only the direct item
 * children of that selector. For each item it takes a color, an alpha multiplier and the remaining
 * attributes as a state spec, and it keeps the entries in document order. An item with no color
 * gets magenta.
 */
package android.support.v7.b.a;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.c.a_2;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import com.privanex.simplemaze.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

final class a
{
    /**
     * Expects the parser to be positioned before the root element. It throws
     * XmlPullParserException when the document has no start tag or its root is not selector.
     * Otherwise it passes the same parser, now on the selector tag, to the item reader.
     */
    public static ColorStateList a(final Resources resources, final XmlPullParser xmlPullParser, final Resources.Theme theme) throws IOException, XmlPullParserException {
        final AttributeSet asAttributeSet = Xml.asAttributeSet(xmlPullParser);
        int type;
        // skip ahead to the first start tag or the end of the document
        do {
            type = xmlPullParser.next();
        } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }
        final String name = xmlPullParser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(String.valueOf(xmlPullParser.getPositionDescription()) + ": invalid color state list tag " + name);
        }
        return a(resources, xmlPullParser, asAttributeSet, theme);
    }
    
    /**
     * depth is the selector's own depth, so its items sit at depth + 1. The loop stops at the end
     * of the document or at the first end tag shallower than the items, which is the selector's
     * closing tag.
     */
    private static ColorStateList a(final Resources resources, final XmlPullParser xmlPullParser, final AttributeSet set, final Resources.Theme theme) throws IOException, XmlPullParserException {
        final int depth = xmlPullParser.getDepth();
        final int innerDepth = depth + 1;
        // Starts with room for 20 entries. Each item is written at index listSize through d.a, and
        // its result replaces the array; the trimmed copies at the end drop the unused tail.
        int[][] stateSpecList = new int[20][];
        int[] colorList = new int[stateSpecList.length];
        int listSize = 0;
        while (true) {
            final int next = xmlPullParser.next();
            if (next == XmlPullParser.END_DOCUMENT) {
                break;
            }
            final int itemDepth = xmlPullParser.getDepth();
            // END_TAG of the enclosing selector
            if (itemDepth < innerDepth && next == XmlPullParser.END_TAG) {
                break;
            }
            // Skips end tags, text, start tags nested deeper inside an item and any element not
            // named item, so only direct item children are read.
            if (next != XmlPullParser.START_TAG || itemDepth > innerDepth || !xmlPullParser.getName().equals("item")) {
                continue;
            }
            final int[] attrs = android.support.v7.a.b.N;
            TypedArray typedArray;
            // Without a theme the attributes come from resources alone; with one, theme attribute
            // references are resolved as well.
            if (theme == null) {
                typedArray = resources.obtainAttributes(set, attrs);
            }
            else {
                typedArray = theme.obtainStyledAttributes(set, attrs, 0, 0);
            }
            // defaults to magenta when no color is given
            final int color = typedArray.getColor(android.support.v7.a.b.O, Color.MAGENTA);
            float alphaMod = 1.0f;
            // The P attribute takes precedence over Q as the alpha multiplier; with neither
            // present the multiplier stays 1.0.
            if (typedArray.hasValue(android.support.v7.a.b.P)) {
                alphaMod = typedArray.getFloat(android.support.v7.a.b.P, 1.0f);
            }
            else if (typedArray.hasValue(android.support.v7.a.b.Q)) {
                alphaMod = typedArray.getFloat(android.support.v7.a.b.Q, 1.0f);
            }
            // Recycled once its values are read, before the next item obtains another one.
            typedArray.recycle();
            final int attributeCount = set.getAttributeCount();
            final int[] stateSpec = new int[attributeCount];
            int stateCount = 0;
            for (int i = 0; i < attributeCount; ++i) {
                final int attributeNameResource = set.getAttributeNameResource(i);
                // Every attribute other than the color and the two alpha ones counts as a state. A
                // true value stores the attribute's resource id and a false value stores the
                // negated id, so state_pressed="true" state_enabled="false" yields {pressed,
                // -enabled}.
                if (attributeNameResource != android.R.attr.color && attributeNameResource != android.R.attr.alpha
                        && attributeNameResource != R.attr.alpha) {
                    stateSpec[stateCount++] = set.getAttributeBooleanValue(i, false) ? attributeNameResource : -attributeNameResource;
                }
            }
            // Cuts stateSpec down to the stateCount entries that were filled; an item with only
            // color and alpha gets an empty spec.
            final int[] trimStateSet = StateSet.trimStateSet(stateSpec, stateCount);
            // The color's own alpha is scaled by the multiplier and rounded, so 255 * 0.5 = 127.5
            // becomes 128, and that value is passed with the color to a_2.b.
            colorList = d.a(colorList, listSize, a_2.b(color, Math.round(alphaMod * Color.alpha(color))));
            stateSpecList = d.a(stateSpecList, listSize, trimStateSet);
            ++listSize;
        }
        // Copies into arrays of exactly listSize in document order, which matters because
        // ColorStateList uses the first spec that matches; with no items the result has no
        // entries.
        final int[] colors = new int[listSize];
        final int[][] stateSpecs = new int[listSize][];
        System.arraycopy(colorList, 0, colors, 0, listSize);
        System.arraycopy(stateSpecList, 0, stateSpecs, 0, listSize);
        return new ColorStateList(stateSpecs, colors);
    }
}
