// Stand-in for AndEngine's TextureManager: loads each texture once, as the engine's upload would; it draws nothing.
package org.andengine.opengl.texture;

import java.util.ArrayList;

public class TextureManager {

	private final ArrayList<ITexture> mTexturesLoaded = new ArrayList<ITexture>();

	/** Returns false if the texture was already loaded. */
	public boolean loadTexture(ITexture pTexture) {
		if (mTexturesLoaded.contains(pTexture)) {
			return false;
		}
		mTexturesLoaded.add(pTexture);
		// Loads at once; AndEngine only queues it for the GL thread.
		pTexture.load();
		return true;
	}
}
