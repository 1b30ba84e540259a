// Stand-in for AndEngine's tiled texture region: a region cut into equal tiles (getWidth()/getHeight() give one tile); it draws nothing.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {

	float getWidth(int pTileIndex);

	float getHeight(int pTileIndex);

	int getTileCount();

	@Override
	ITiledTextureRegion deepCopy();
}
