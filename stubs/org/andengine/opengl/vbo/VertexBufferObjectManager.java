// Stand-in for AndEngine's VertexBufferObjectManager: passed around by the game, holds nothing; it draws nothing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
