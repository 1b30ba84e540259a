// Stand-in for AndEngine's BaseTextureAtlasSource: where a source sits in its atlas and how big it is; it draws nothing.
package org.andengine.opengl.texture.atlas.source;

public abstract class BaseTextureAtlasSource {

	protected final int mTextureX;
	protected final int mTextureY;
	protected final int mTextureWidth;
	protected final int mTextureHeight;

	public BaseTextureAtlasSource(int pTextureX, int pTextureY, int pTextureWidth, int pTextureHeight) {
		mTextureX = pTextureX;
		mTextureY = pTextureY;
		mTextureWidth = pTextureWidth;
		mTextureHeight = pTextureHeight;
	}

	public int getTextureWidth() {
		return mTextureWidth;
	}

	public int getTextureHeight() {
		return mTextureHeight;
	}
}
