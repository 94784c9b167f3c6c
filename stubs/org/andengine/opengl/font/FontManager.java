// Stand-in for AndEngine's FontManager: only passed around.
package org.andengine.opengl.font;

public class FontManager {
}
