// Stand-in for AndEngine's BitmapTextureFormat: the pixel format an atlas hands its sources; it draws nothing.
package org.andengine.opengl.texture.bitmap;

import android.graphics.Bitmap;

public enum BitmapTextureFormat {
	/**
	 * Only RGBA_8888; AndEngine also has RGB_565 and others.
	 */
	RGBA_8888(Bitmap.Config.ARGB_8888);

	private final Bitmap.Config mBitmapConfig;

	BitmapTextureFormat(Bitmap.Config pBitmapConfig) {
		mBitmapConfig = pBitmapConfig;
	}

	public Bitmap.Config getBitmapConfig() {
		return mBitmapConfig;
	}
}
