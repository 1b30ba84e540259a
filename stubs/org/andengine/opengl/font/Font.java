// Stand-in for AndEngine's Font: a typeface at a size, measured with android.graphics.Paint; it draws nothing.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font implements IFont {

	private final Paint mPaint = new Paint();

	/** pFontManager and pTexture only matter when drawing. */
	public Font(FontManager pFontManager, ITexture pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) {
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		mPaint.setColor(pColor);
	}

	@Override
	public float measureText(String pText) {
		return mPaint.measureText(pText);
	}

	/** From the font metrics, or the text size where the platform gives none (Robolectric's legacy graphics). */
	@Override
	public float getLineHeight() {
		final Paint.FontMetrics metrics = mPaint.getFontMetrics();
		final float height = metrics.descent - metrics.ascent;
		return height > 0 ? height : mPaint.getTextSize();
	}
}
