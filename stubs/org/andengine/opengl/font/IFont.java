// Stand-in for AndEngine's IFont: a font of a given size.
package org.andengine.opengl.font;

public interface IFont {
    float getSize();

    void load();
}
