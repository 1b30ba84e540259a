/*
 * Shows the bet-limit-exceeded notice over whatever is rendered beneath and waits for OK. The
 * constructor builds it in order: dimming layer and touch listener, then the dialog sprites with
 * OK as the only touch area, then a full-screen cover that fades out on top. Pressing OK enlarges
 * it; releasing it asks the owning GameScene to clear its child scene.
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

public class BetLimitExceedsDialogBox extends BaseScene implements IOnAreaTouchListener {
	private String OK = "OK";
	private Sprite touchSprite;
	private GameScene mGameScene;

	public BetLimitExceedsDialogBox(final TextureManager pTextureManager, GameScene pGameScene, final Roulette pRoulette) {
		super(pTextureManager, pRoulette);
		mGameScene = pGameScene;
		loadInitialData();
		displayBetLimitExceedDialogBox();
		performFadeInTransition();
	}

	// Load the initial data for this scene.
	private void loadInitialData() {
		// Background drawing is off so the scene underneath stays visible behind the 75% black
		// rectangle.
		setBackgroundEnabled(false);
		// Rectangle to make the background dark.
		Rectangle rectangle = new Rectangle(Constants.CAMERA_WIDTH * .5f, Constants.CAMERA_HEIGHT * .5f, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, roulette.getVertexBufferObjectManager());
		rectangle.setColor(0f, 0, 0, 0.75f);
		rectangle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		attachChild(rectangle);
		setOnAreaTouchListener(this);
	}

	// Function to display the bet limit exceed dialog sprite on the dialog box.
	private void displayBetLimitExceedDialogBox() {
		Sprite dialogBg = new Sprite(512f, 300f, mTextureManager.dialogBg.deepCopy(), roulette.getVertexBufferObjectManager());
		attachChild(dialogBg);
		Sprite messageLabel = new Sprite(512f, 350f, mTextureManager.betLimitExceedLabelRegion.deepCopy(), roulette.getVertexBufferObjectManager());
		attachChild(messageLabel);
		Sprite okButton = new Sprite(512f, 275f, mTextureManager.okBtnRegion.deepCopy(), roulette.getVertexBufferObjectManager());
		attachChild(okButton);
		// onAreaTouched matches this "OK" tag; as the only registered area, every touch it gets
		// carries non-null user data.
		okButton.setUserData(OK);
		registerTouchArea(okButton);
	}

	// Overriding the touch listener to handle the OK button events on the dialog.
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pTouchArea instanceof Sprite) {
			// Restores the last touched sprite before taking the new one, so an earlier press is
			// never left enlarged.
			if (touchSprite != null)
				touchSprite.setScale(1f);
			touchSprite = (Sprite) pTouchArea;
			if (pSceneTouchEvent.isActionDown()) {
				if (touchSprite.getUserData().toString().equalsIgnoreCase(OK)) {
					touchSprite.setScale(1.1f);
					return true;
				}
			} else if (pSceneTouchEvent.isActionUp()) {
				// Example: down on OK gives scale 1.1; up resets to 1.0, then clears the game
				// scene's child scene. Moves fall through to false.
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
		// Alpha goes from 1 to 0 over one second; attached last, the cover is drawn above the
		// dialog, so the dialog appears to fade in.
		swipeSprite.registerEntityModifier(new AlphaModifier(1.0f, 1.0f, 0.0f));
	}
}
