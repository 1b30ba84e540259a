// Stand-in for AndEngine's font interface: measures text for a Text's size; it draws nothing.
package org.andengine.opengl.font;

public interface IFont {

	float measureText(String pText);

	float getLineHeight();
}
