// Stand-in for AndEngine's BitmapTextureAtlas: a sized texture whose sources' bitmaps are made (and dropped) when it loads; it draws nothing.
package org.andengine.opengl.texture.atlas.bitmap;

import android.graphics.Bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;

public class BitmapTextureAtlas implements ITexture {

	private final TextureManager mTextureManager;
	private final int mWidth;
	private final int mHeight;
	private final BitmapTextureFormat mBitmapTextureFormat;
	private final ArrayList<IBitmapTextureAtlasSource> mSources = new ArrayList<IBitmapTextureAtlasSource>();
	private boolean mLoaded;

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
		this(pTextureManager, pWidth, pHeight, BitmapTextureFormat.RGBA_8888, pTextureOptions);
	}

	/** pTextureOptions only matter when drawing. */
	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, BitmapTextureFormat pBitmapTextureFormat, TextureOptions pTextureOptions) {
		mTextureManager = pTextureManager;
		mWidth = pWidth;
		mHeight = pHeight;
		mBitmapTextureFormat = pBitmapTextureFormat;
	}

	@Override
	public void load() {
		if (mLoaded) {
			return;
		}
		// Set before loadTexture, which here calls load() back at once; AndEngine's only queues
		// the texture.
		mLoaded = true;
		mTextureManager.loadTexture(this);
		for (IBitmapTextureAtlasSource source : mSources) {
			loadSource(source);
		}
	}

	/** Throws IllegalArgumentException if the area does not fit in the atlas. */
	void checkBounds(int pX, int pY, int pWidth, int pHeight) {
		if (pX < 0 || pY < 0 || pX + pWidth > mWidth || pY + pHeight > mHeight) {
			throw new IllegalArgumentException("A " + pWidth + "x" + pHeight + " area at (" + pX + "," + pY + ") exceeds the " + mWidth + "x" + mHeight + " atlas");
		}
	}

	/** Adds a source at (pX, pY); on an atlas already loaded, its bitmap is made at once. */
	void addSource(IBitmapTextureAtlasSource pSource, int pX, int pY) {
		checkBounds(pX, pY, pSource.getTextureWidth(), pSource.getTextureHeight());
		mSources.add(pSource);
		if (mLoaded) {
			loadSource(pSource);
		}
	}

	private void loadSource(IBitmapTextureAtlasSource pSource) {
		final Bitmap bitmap = pSource.onLoadBitmap(mBitmapTextureFormat.getBitmapConfig());
		if (bitmap == null) {
			throw new IllegalStateException("No bitmap from " + pSource);
		}
		bitmap.recycle();
	}
}
