// Stand-in for AndEngine's Text: an entity holding a string, sized by measuring it with its font; it draws nothing.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;

public class Text extends Entity {

	private final IFont mFont;
	private CharSequence mText;
	private HorizontalAlign mHorizontalAlign;

	public Text(float pX, float pY, IFont pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), HorizontalAlign.LEFT);
	}

	public Text(float pX, float pY, IFont pFont, CharSequence pText, TextOptions pTextOptions, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pTextOptions.getHorizontalAlign());
	}

	public Text(float pX, float pY, IFont pFont, CharSequence pText, int pCharactersMaximum, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pCharactersMaximum, HorizontalAlign.LEFT);
	}

	/**
	 * pCharactersMaximum is dropped here, so a longer setText never throws, unlike AndEngine's
	 * Text, which throws OutOfCharactersException.
	 */
	private Text(float pX, float pY, IFont pFont, CharSequence pText, int pCharactersMaximum, HorizontalAlign pHorizontalAlign) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		mHorizontalAlign = pHorizontalAlign;
		applyText(pText);
	}

	public CharSequence getText() {
		return mText;
	}

	/** The capacity is not enforced: a longer text is kept too. */
	public void setText(CharSequence pText) {
		applyText(pText);
	}

	public void setHorizontalAlign(HorizontalAlign pHorizontalAlign) {
		mHorizontalAlign = pHorizontalAlign;
	}

	/** Width of the widest line, height of all lines. */
	private void applyText(CharSequence pText) {
		mText = pText;
		final String[] lines = pText.toString().split("\n", -1);
		float width = 0;
		for (String line : lines) {
			width = Math.max(width, mFont.measureText(line));
		}
		setSize(width, lines.length * mFont.getLineHeight());
	}
}
