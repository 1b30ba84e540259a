// Stand-in for AndEngine's Color: an immutable RGBA value (0..1 each) compared by value; it draws nothing.
package org.andengine.util.adt.color;

public class Color {

	/**
	 * These shared constants cannot change here, as this stub has no setters; AndEngine's Color is
	 * mutable, so its constants can be altered.
	 */
	public static final Color WHITE = new Color(1, 1, 1);
	public static final Color BLACK = new Color(0, 0, 0);
	public static final Color RED = new Color(1, 0, 0);

	private final float mRed;
	private final float mGreen;
	private final float mBlue;
	private final float mAlpha;

	public Color(float pRed, float pGreen, float pBlue) {
		this(pRed, pGreen, pBlue, 1);
	}

	public Color(float pRed, float pGreen, float pBlue, float pAlpha) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
		mAlpha = pAlpha;
	}

	public float getRed() {
		return mRed;
	}

	public float getGreen() {
		return mGreen;
	}

	public float getBlue() {
		return mBlue;
	}

	public float getAlpha() {
		return mAlpha;
	}

	@Override
	public boolean equals(Object pOther) {
		if (!(pOther instanceof Color)) {
			return false;
		}
		final Color other = (Color) pOther;
		return Float.compare(mRed, other.mRed) == 0 && Float.compare(mGreen, other.mGreen) == 0
				&& Float.compare(mBlue, other.mBlue) == 0 && Float.compare(mAlpha, other.mAlpha) == 0;
	}

	@Override
	public int hashCode() {
		return ((Float.floatToIntBits(mRed) * 31 + Float.floatToIntBits(mGreen)) * 31 + Float.floatToIntBits(mBlue)) * 31 + Float.floatToIntBits(mAlpha);
	}

	@Override
	public String toString() {
		return "Color(" + mRed + ", " + mGreen + ", " + mBlue + ", " + mAlpha + ")";
	}
}
