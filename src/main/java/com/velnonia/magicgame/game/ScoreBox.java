/*
 * Lays out a transparent 330 by 70 rectangle holding labels, dollar signs, boxes and amount texts
 * for credits, the current bet and the paid result. The constructor places each child at a
 * fraction of the rectangle's width and height. The setter methods later refresh the texts, either
 * from the shared Container or from an amount passed in.
 */
package com.velnonia.magicgame.game;

import com.velnonia.magicgame.manager.GameManager;
import com.velnonia.magicgame.manager.TextureManager;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ScoreBox extends Rectangle {

	/**
	 * These are the result label strings; the text holding them is created with room for 6
	 * characters, which both fit.
	 */
	private final String WIN_GAME = "WIN";
	private final String LOSS_GAME = "LOSS";
	private Container mContainer;
	private Text totalAmountText;
	private Text betAmountText;
	private Text resultText;
	private Text resultAmountText;

	public ScoreBox(float pX, float pY, TextureManager pTextureManager,
			VertexBufferObjectManager pVertexBufferObjectManager,
			Container pContainer) {

		// Alpha 0 hides the rectangle's own fill, while the sprites and texts are attached to it
		// as separate children.
		super(pX, pY, 330, 70, pVertexBufferObjectManager);
		setAlpha(0);
		this.mContainer = pContainer;

		Sprite creditSprite = new Sprite(getWidth() * 0.8f, getHeight() * 0.35f,
				pTextureManager.boxRegion.deepCopy(), pVertexBufferObjectManager);
		attachChild(creditSprite);

		Sprite dollar1Sprite = new Sprite(getWidth() * 0.55f, getHeight() * 0.35f,
				pTextureManager.dollarRegion.deepCopy(),pVertexBufferObjectManager);
		attachChild(dollar1Sprite);

		Sprite betSprite = new Sprite(getWidth() * 0.3f, getHeight() * 0.35f,
				pTextureManager.boxRegion.deepCopy(), pVertexBufferObjectManager);
		attachChild(betSprite);

		Sprite dollar2Sprite = new Sprite(getWidth() * 0.05f, getHeight() * 0.35f,
				pTextureManager.dollarRegion.deepCopy(), pVertexBufferObjectManager);
		attachChild(dollar2Sprite);

		// Negative fractions place children past the rectangle's left edge: with width 330, -0.2
		// gives x -66 and -0.45 gives -148.5.
		Sprite overSprite = new Sprite(getWidth() * -0.2f, getHeight() * 0.35f,
				pTextureManager.boxRegion.deepCopy(), pVertexBufferObjectManager);
		attachChild(overSprite);

		Sprite dollar3Sprite = new Sprite(getWidth() * -0.45f, getHeight() * 0.35f,
				pTextureManager.dollarRegion.deepCopy(),pVertexBufferObjectManager);
		attachChild(dollar3Sprite);

		// The label sprites sit in a top row at 85 percent of the height, above the boxes at 35
		// percent.
		Sprite creditsSprite = new Sprite(getWidth() * 0.8f, getHeight() * 0.85f,
				pTextureManager.creditsRegion.deepCopy(),pVertexBufferObjectManager);
		attachChild(creditsSprite);

		Sprite betLblSprite = new Sprite(getWidth() * 0.3f, getHeight() * 0.85f,
				pTextureManager.betLblRegion.deepCopy(),pVertexBufferObjectManager);
		attachChild(betLblSprite);

		Sprite paidSprite = new Sprite(getWidth() * -0.2f, getHeight() * 0.85f,
				pTextureManager.paidRegion.deepCopy(), pVertexBufferObjectManager);
		attachChild(paidSprite);

		// TOTAL AMOUNT TEXT
		totalAmountText = new Text(getWidth() * 0.65f, getHeight() * 0.35f,
				pTextureManager.selectNumberFont,
				GameManager.getStringAmountWithoutDollar(pContainer.totalAmount),
				20, pVertexBufferObjectManager);
		// An anchor x of 0 makes the text start at its x position and grow rightward; each amount
		// text has a 20-character capacity, so formatted amounts must stay within it.
		totalAmountText.setAnchorCenterX(0);
		attachChild(totalAmountText);

		// BET AMOUNT TEXT
		betAmountText = new Text(getWidth() * 0.15f, getHeight() * 0.35f,
				pTextureManager.selectNumberFont,String.valueOf(pContainer.betAmount), 20, pVertexBufferObjectManager);
		betAmountText.setAnchorCenterX(0);
		attachChild(betAmountText);

		// RESULT TEXT
		resultText = new Text(getWidth() * 0.6f, -getHeight() * 0.4f,
				pTextureManager.selectNumberFont,WIN_GAME,6,pVertexBufferObjectManager);
		resultText.setAnchorCenterX(0);

		// RESULT AMOUNT TEXT
		resultAmountText = new Text(getWidth() * -0.35f,getHeight() * 0.35f,
				pTextureManager.selectNumberFont,"0.0",
				20, pVertexBufferObjectManager);
		resultAmountText.setAnchorCenterX(0);
		attachChild(resultAmountText);

	}

	/**
	 * Sets the label to WIN and the amount to GameManager's dollar-formatted string; setLossText
	 * does the same with LOSS.
	 */
	public void setWinText(double amount) {
		resultText.setText(WIN_GAME);
		resultAmountText.setText(GameManager.getStringAmount(amount));
	}

	public void setLossText(double amount) {
		resultText.setText(LOSS_GAME);
		resultAmountText.setText(GameManager.getStringAmount(amount));

	}

	/**
	 * Restores the "0.0" placeholder the constructor started with.
	 */
	public void setResultBaseAmount() {
		resultAmountText.setText("0.0");
	}

	public void setBetAmountText() {
		// A zero bet is shown through String.valueOf instead of the formatter used for nonzero
		// bets.
		if (mContainer.betAmount == 0)
			betAmountText.setText(String.valueOf(mContainer.betAmount));
		else
			betAmountText.setText(GameManager
					.getStringAmountWithoutDollar(mContainer.betAmount));
	}

	/**
	 * Reads mContainer.totalAmount at call time, so it must be called after the container's total
	 * changes for the display to match.
	 */
	public void setTotalAmount() {
		totalAmountText
				.setText(GameManager
						.getStringAmountWithoutDollar(mContainer.totalAmount));
	}
}
