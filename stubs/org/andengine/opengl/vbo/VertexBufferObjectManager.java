// Stand-in for AndEngine's VertexBufferObjectManager: only passed around; nothing is drawn.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
