// Stand-in for AndEngine's FontManager: loading a font needs nothing here; it draws nothing.
package org.andengine.opengl.font;

public class FontManager {

	public void loadFont(Font pFont) {
	}
}
