// Stand-in for AndEngine's texture region: a rectangle of a texture, by its size; it draws nothing.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {

	float getWidth();

	float getHeight();

	ITextureRegion deepCopy();
}
