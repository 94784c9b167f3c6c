// Stand-in for AndEngine's ITexture: a sized texture that can be loaded.
package org.andengine.opengl.texture;

public interface ITexture {
    int getWidth();

    int getHeight();

    void load();
}
