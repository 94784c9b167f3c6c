// Stand-in for AndEngine's TextureManager: only passed around; textures keep their own state.
package org.andengine.opengl.texture;

public class TextureManager {
}
