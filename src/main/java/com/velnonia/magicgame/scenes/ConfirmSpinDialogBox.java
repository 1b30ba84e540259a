/*
 * Asks the player to confirm the current bet before a spin, showing the container's bet amount
 * between OK and Cancel buttons. Construction runs in order: dimming layer and touch listener,
 * then the dialog content with both buttons registered as touch areas, then a full-screen cover
 * that fades out on top. Only touch releases act: each button first clears the owning GameScene's
 * child scene, then calls into the shared Container, moveLeftModifier for OK and enableTimer for
 * Cancel.
 */
package com.velnonia.magicgame.scenes;

import com.velnonia.magicgame.common.Constants;
import com.velnonia.magicgame.game.Container;
import com.velnonia.magicgame.manager.GameManager;
import com.velnonia.magicgame.manager.TextureManager;
import com.velnonia.magicgame.roulette.Roulette;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

import javax.microedition.khronos.opengles.GL10;

/* This scene loads when user bet on table and click spin button,it is to confirm their bet */
public class ConfirmSpinDialogBox extends BaseScene implements IOnAreaTouchListener {
	private String BACK = "BACK";
	private String OK = "OK";
	private String CANCEL = "CANCEL";
	private Sprite touchSprite;
	private GameScene mGameScene;
	private Container mContainer;

	public ConfirmSpinDialogBox(final TextureManager pTextureManager, GameScene pGameScene, final Roulette pRoulette, Container pContainer) {
		super(pTextureManager, pRoulette);
		mContainer = pContainer;
		mGameScene = pGameScene;
		loadInitialData();
		showDialogBox();
		performFadeInTransition();
	}

	// Function to set the details of the scene and method calls.
	private void loadInitialData() {
		// Background drawing is disabled so the game underneath shows through the translucent
		// black rectangle drawn with alpha blending.
		setBackgroundEnabled(false);
		Rectangle rectangle = new Rectangle(Constants.CAMERA_WIDTH * .5f, Constants.CAMERA_HEIGHT * .5f, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, roulette.getVertexBufferObjectManager());
		rectangle.setColor(0f, 0, 0, 0.75f);
		rectangle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		attachChild(rectangle);
		setOnAreaTouchListener(this);
	}

	// Function to showcase all the required data in the dialog sprite.
	private void showDialogBox() {
		Sprite dialogBg = new Sprite(Constants.CAMERA_WIDTH * .5f, Constants.CAMERA_HEIGHT * .5f, mTextureManager.dialogBg.deepCopy(), roulette.getVertexBufferObjectManager());
		attachChild(dialogBg);
		Sprite messageLabel = new Sprite(Constants.CAMERA_WIDTH * .5f, Constants.CAMERA_HEIGHT * .6f, mTextureManager.betConfirmationLblRegion.deepCopy(), roulette.getVertexBufferObjectManager());
		attachChild(messageLabel);
		// The your-bet label sits left of centre at 0.7 scale, on the same row (0.515 of the
		// height) as the amount text at 0.575 of the width.
		Sprite yourBetSprite = new Sprite(Constants.CAMERA_WIDTH * .4f, Constants.CAMERA_HEIGHT * .515f, mTextureManager.yourBetRegion.deepCopy(), roulette.getVertexBufferObjectManager());
		yourBetSprite.setScale(.7f);
		attachChild(yourBetSprite);
		// The Text buffer holds at most 6 characters, so the formatted amount and any later
		// setText must fit in that.
		Text betAmountText = new Text(Constants.CAMERA_WIDTH * .575f, Constants.CAMERA_HEIGHT * .515f, mTextureManager.selectNumberFont, GameManager.getStringAmount(mContainer.betAmount), 6, roulette.getVertexBufferObjectManager());
		// With no chips in the container the label reads "$ 0" whatever betAmount holds.
		if (mContainer.getChipsList().size() == 0) {
			betAmountText.setText("$ 0");
		}
		attachChild(betAmountText);
		// OK and Cancel sit 100 px either side of x 512 at y 250; their user data tags tell them
		// apart in onAreaTouched.
		Sprite okButton = new Sprite(412f, 250f, mTextureManager.okBtnRegion.deepCopy(), roulette.getVertexBufferObjectManager());
		attachChild(okButton);
		okButton.setUserData(OK);
		registerTouchArea(okButton);
		Sprite cancelButton = new Sprite(612f, 250f, mTextureManager.cancelButtonRegion.deepCopy(), roulette.getVertexBufferObjectManager());
		attachChild(cancelButton);
		cancelButton.setUserData(CANCEL);
		registerTouchArea(cancelButton);

	}

	// Overriding the touch listener to handle the OK and cancel button events on the dialog.
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pTouchArea instanceof Sprite) {
			touchSprite = (Sprite) pTouchArea;
			// Only the up event acts; down and move events return false.
			if (pSceneTouchEvent.isActionUp()) {
				if (touchSprite.getUserData().toString().equalsIgnoreCase(CANCEL)) {
					mGameScene.clearChildScene();
					mContainer.enableTimer();
					return true;
				} else if (touchSprite.getUserData().toString().equalsIgnoreCase(OK)) {
					mGameScene.clearChildScene();
					mContainer.moveLeftModifier();
					return true;
				}
			}

		}
		return false;
	}

	// Fade in transition method.
	private void performFadeInTransition() {
		final Sprite swipeSprite = new Sprite(Constants.CAMERA_WIDTH * .5f, Constants.CAMERA_HEIGHT * .5f, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, mTextureManager.semiTransparentBgRegion.deepCopy(), roulette.getVertexBufferObjectManager());
		attachChild(swipeSprite);
		swipeSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// The cover fades from alpha 1 to 0 in one second over everything added before it.
		swipeSprite.registerEntityModifier(new AlphaModifier(1.0f, 1.0f, 0.0f));
	}
}
