/*
 * Tells the player the balance is too low and waits for OK. The constructor builds, in this order,
 * a dimmed overlay with the touch listener, then the dialog background, message and OK button,
 * then a full-screen cover that fades away on top. A press on OK enlarges the button; the release
 * shrinks it back and clears the GameScene's child scene.
 */
package com.velnonia.magicgame.scenes;

import com.velnonia.magicgame.common.Constants;
import com.velnonia.magicgame.manager.TextureManager;
import com.velnonia.magicgame.roulette.Roulette;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

import javax.microedition.khronos.opengles.GL10;

/* This dialog is to show that user don't have enough money in their wallet to Play the game. */
public class InsufficeintBalanceDialog extends BaseScene implements IOnAreaTouchListener {
	private String OK = "OK";
	private Sprite touchSprite;
	private GameScene mGameScene;

	public InsufficeintBalanceDialog(final TextureManager pTextureManager, GameScene pGameScene, final Roulette pRoulette) {
		super(pTextureManager, pRoulette);
		mGameScene = pGameScene;
		loadInitialData();
		displayInsufficientBalanceDialogBox();
		performFadeInTransition();
	}

	// loading initial data.
	private void loadInitialData() {
		// Turning off the background keeps the scene beneath visible through the 0.75-alpha black
		// rectangle; the blend function below applies that alpha.
		setBackgroundEnabled(false);
		Rectangle rectangle = new Rectangle(Constants.CAMERA_WIDTH * .5f, Constants.CAMERA_HEIGHT * .5f, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, roulette.getVertexBufferObjectManager());
		rectangle.setColor(0f, 0, 0, 0.75f);
		rectangle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		attachChild(rectangle);
		setOnAreaTouchListener(this);
	}

	// Function to display the insufficient balance label on the dialog box.
	private void displayInsufficientBalanceDialogBox() {
		Sprite dialogBg = new Sprite(512f, 300f, mTextureManager.dialogBg.deepCopy(), roulette.getVertexBufferObjectManager());
		attachChild(dialogBg);
		Sprite messageLabel = new Sprite(512f, 350f, mTextureManager.insufficientBalanceLblRegion.deepCopy(), roulette.getVertexBufferObjectManager());
		attachChild(messageLabel);
		Sprite okButton = new Sprite(512f, 275f, mTextureManager.okBtnRegion.deepCopy(), roulette.getVertexBufferObjectManager());
		attachChild(okButton);
		okButton.setUserData(OK);
		// OK is the sole registered touch area, so onAreaTouched only ever sees this sprite and
		// its "OK" tag.
		registerTouchArea(okButton);
	}

	// Overriding the touch listener to handle the OK button events on the dialog.
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pTouchArea instanceof Sprite) {
			// Any previously touched sprite is reset to scale 1 before the new one is stored.
			if (touchSprite != null)
				touchSprite.setScale(1f);
			touchSprite = (Sprite) pTouchArea;
			// Example: down on OK sets scale 1.1 and consumes the event; up sets 1.0, clears the
			// child scene and consumes; moves return false.
			if (pSceneTouchEvent.isActionDown()) {
				if (touchSprite.getUserData().toString().equalsIgnoreCase(OK)) {
					touchSprite.setScale(1.1f);
					return true;
				}
			} else if (pSceneTouchEvent.isActionUp()) {
				touchSprite.setScale(1f);
				if (touchSprite.getUserData().toString().equalsIgnoreCase(OK)) {
					mGameScene.clearChildScene();
					return true;
				}
			}
		}
		return false;
	}

	// Function to perform the fade in transition.
	private void performFadeInTransition() {
		final Sprite swipeSprite = new Sprite(Constants.CAMERA_WIDTH * .5f, Constants.CAMERA_HEIGHT * .5f, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, mTextureManager.semiTransparentBgRegion.deepCopy(), roulette.getVertexBufferObjectManager());
		attachChild(swipeSprite);
		swipeSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// Over one second the cover's alpha drops from 1 to 0; being the last child it draws above
		// the dialog.
		swipeSprite.registerEntityModifier(new AlphaModifier(1.0f, 1.0f, 0.0f));
	}
}
