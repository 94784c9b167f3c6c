// Stand-in for AndEngine's ITexture: a sized texture that can be loaded and unloaded.
package org.andengine.opengl.texture;

public interface ITexture {
    int getWidth();

    int getHeight();

    void load();

    void unload();

    boolean isLoadedToHardware();
}
