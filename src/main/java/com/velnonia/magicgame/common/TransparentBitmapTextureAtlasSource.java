/*
 * Supplies AndEngine with a bitmap atlas source of a given size whose pixels are all zero, which
 * is fully transparent; Utility adds one covering each atlas before putting an asset or font into
 * it.
 */
package com.velnonia.magicgame.common;

import android.graphics.Bitmap;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.source.BaseTextureAtlasSource;

public class TransparentBitmapTextureAtlasSource extends BaseTextureAtlasSource implements IBitmapTextureAtlasSource {
		
	private final int mWidth;
	private final int mHeight;

	public TransparentBitmapTextureAtlasSource(int pWidth, int pHeight) {
		this(0, 0, pWidth, pHeight);
	}

	public TransparentBitmapTextureAtlasSource(int pTextureX, int pTextureY, int pWidth, int pHeight) {
		super(pTextureX, pTextureY, pWidth, pHeight);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}
	
	@Override
	public TransparentBitmapTextureAtlasSource deepCopy() {
		return new TransparentBitmapTextureAtlasSource(this.mTextureX, this.mTextureY, this.mWidth, this.mHeight);
	}

	@Override
	public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
		// Pixels are stored row by row: pixel (x, y) is at x + y × width, so in a 4-wide bitmap
		// (1, 2) is index 9.
		final int[] pixelData = new int[this.mWidth * this.mHeight];
		for (int y = 0; y < mHeight; y++)
		{
			for (int x = 0; x < mWidth; x++)
			{
				pixelData[x+ y*mWidth] = 0;	//fully transparent pixel
			} 
		}
		return Bitmap.createBitmap(pixelData, this.mWidth, this.mHeight, pBitmapConfig);
	}
	
	@Override
	public String toString() {
		return this.getClass().getSimpleName() + "(" + this.mWidth + " x " + this.mHeight + ")";
	}
}
