// Stand-in for AndEngine's texture interface: something a TextureManager can load; it draws nothing.
package org.andengine.opengl.texture;

public interface ITexture {

	/** Loads the texture (once) through its TextureManager. */
	void load();
}
