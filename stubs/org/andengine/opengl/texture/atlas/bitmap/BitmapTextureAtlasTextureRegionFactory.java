// Stand-in for AndEngine's region factory: makes regions sized from an asset image's real pixels or from a source; it draws nothing.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public final class BitmapTextureAtlasTextureRegionFactory {

	private static String sAssetBasePath = "";

	private BitmapTextureAtlasTextureRegionFactory() {
	}

	/** Prefixed to every asset path from now on, e.g. "game/". */
	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY) {
		final int[] size = readImageSize(pContext, pAssetPath);
		// Unlike AndEngine, the image is not added to the atlas as a source, so loading the atlas
		// never decodes it.
		pAtlas.checkBounds(pX, pY, size[0], size[1]);
		return new TextureRegion(pAtlas, pX, pY, size[0], size[1]);
	}

	/** The image is cut into pTileColumns x pTileRows equal tiles. */
	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY, int pTileColumns, int pTileRows) {
		final int[] size = readImageSize(pContext, pAssetPath);
		pAtlas.checkBounds(pX, pY, size[0], size[1]);
		return new TiledTextureRegion(pAtlas, pX, pY, size[0] / pTileColumns, size[1] / pTileRows, pTileColumns, pTileRows);
	}

	public static TextureRegion createFromSource(BitmapTextureAtlas pAtlas, IBitmapTextureAtlasSource pSource, int pX, int pY) {
		pAtlas.addSource(pSource, pX, pY);
		return new TextureRegion(pAtlas, pX, pY, pSource.getTextureWidth(), pSource.getTextureHeight());
	}

	/** The image's width and height, read without decoding its pixels; a missing or unreadable asset throws. */
	private static int[] readImageSize(Context pContext, String pAssetPath) {
		final String path = sAssetBasePath + pAssetPath;
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try {
			final InputStream in = pContext.getAssets().open(path);
			try {
				BitmapFactory.decodeStream(in, null, options);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot read the asset " + path, e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IllegalArgumentException("The asset " + path + " is not an image");
		}
		return new int[] { options.outWidth, options.outHeight };
	}
}
