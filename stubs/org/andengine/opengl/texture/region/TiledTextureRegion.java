// Stand-in for AndEngine's TiledTextureRegion: a rectangle of a texture cut into columns x rows equal tiles; it draws nothing.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion implements ITiledTextureRegion {

	private final ITexture mTexture;
	private final float mTextureX;
	private final float mTextureY;
	private final float mTileWidth;
	private final float mTileHeight;
	private final int mTileColumns;
	private final int mTileRows;

	public TiledTextureRegion(ITexture pTexture, float pTextureX, float pTextureY, float pTileWidth, float pTileHeight, int pTileColumns, int pTileRows) {
		mTexture = pTexture;
		mTextureX = pTextureX;
		mTextureY = pTextureY;
		mTileWidth = pTileWidth;
		mTileHeight = pTileHeight;
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	@Override
	public float getWidth() {
		return mTileWidth;
	}

	@Override
	public float getHeight() {
		return mTileHeight;
	}

	/**
	 * pTileIndex is ignored, even when out of range, whereas AndEngine looks it up in a per-tile
	 * array.
	 */
	@Override
	public float getWidth(int pTileIndex) {
		return mTileWidth;
	}

	@Override
	public float getHeight(int pTileIndex) {
		return mTileHeight;
	}

	@Override
	public int getTileCount() {
		return mTileColumns * mTileRows;
	}

	@Override
	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(mTexture, mTextureX, mTextureY, mTileWidth, mTileHeight, mTileColumns, mTileRows);
	}
}
