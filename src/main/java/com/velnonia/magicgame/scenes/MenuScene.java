/*
 * Builds the start menu: a full-screen background, the saved sound setting and music, a play
 * button and the saved total money. Positions come from the text box region's size, so the group
 * sits in the camera's bottom-right corner. Releasing the play button asks roulette to switch to
 * the game scene.
 */
package com.velnonia.magicgame.scenes;

import com.velnonia.magicgame.common.Constants;
import com.velnonia.magicgame.manager.AudioManager;
import com.velnonia.magicgame.manager.DataManager;
import com.velnonia.magicgame.manager.GameManager;
import com.velnonia.magicgame.manager.TextureManager;
import com.velnonia.magicgame.roulette.Roulette;

import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;

public class MenuScene extends BaseScene {
	private AudioManager mAudioManager;
	private DataManager mDataManager;
	private VertexBufferObjectManager mVertexBufferObjectManager;

	// Constructor of the class.
	public MenuScene(TextureManager pTextureManager, final AudioManager pAudioManager, final DataManager pDataManager, final Roulette pRoulette) {
		super(pTextureManager, pRoulette);
		mAudioManager = pAudioManager;
		mDataManager = pDataManager;
		// Cached before loadInitialData and addButtons, which both build sprites with it; set
		// later, they would get null.
		mVertexBufferObjectManager = roulette.getVertexBufferObjectManager();
		loadInitialData();
		addButtons();
	}

	// Load all the initial data, and also called by the constructor method.
	private void loadInitialData() {
		setUserData(Constants.MENU_SCENE);
		Sprite background = new Sprite(Constants.CAMERA_WIDTH * .5f, Constants.CAMERA_HEIGHT * .5f, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, mTextureManager.menuBgRegion.deepCopy(), mVertexBufferObjectManager);
		setBackground(new SpriteBackground(background));
		// The saved setting is copied into GameManager's static flag, which the play button's
		// click sound also checks.
		GameManager.isSoundEnable = mDataManager.isSoundEnable();
		// The isPlaying check keeps music that already plays from being started a second time.
		if (GameManager.isSoundEnable && !mAudioManager.gameBgMusic.isPlaying()) {
			mAudioManager.gameBgMusic.play();
		}
	}

	// This function sets the appropriate image on the appropriate position.
	private void addButtons() {
		// With centre anchors this puts the text box flush in the bottom-right corner: a 400x200
		// region gives x = CAMERA_WIDTH - 200 and y = 100.
		float textBoxSpriteX = Constants.CAMERA_WIDTH - mTextureManager.textBoxLblRegion.getWidth() * 0.5f;
		float textBoxSpriteY = mTextureManager.textBoxLblRegion.getHeight() * 0.5f;
		final Sprite textBoxSprite = new Sprite(textBoxSpriteX, textBoxSpriteY, mTextureManager.textBoxLblRegion.deepCopy(), mVertexBufferObjectManager);
		attachChild(textBoxSprite);
		float playGameBtnX = textBoxSpriteX;
		float playGameBtnY = textBoxSpriteY - mTextureManager.playGameBtnRegion.getHeight() * 0.3f;
		final Sprite playGameBtn = new Sprite(playGameBtnX, playGameBtnY, mTextureManager.playGameBtnRegion.deepCopy(), mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float x, float y) {
				if (pSceneTouchEvent.isActionDown()) {
					if (GameManager.isSoundEnable)
						mAudioManager.buttonClickSound.play();
					// Down plays the click if sound is on and tints gray; a move restores white;
					// up switches scenes; every event is consumed.
					this.setColor(0.5450980392156862f, 0.5372549019607843f, 0.5372549019607843f);
				} else if (pSceneTouchEvent.isActionMove())
					this.setColor(Color.WHITE);
				else if (pSceneTouchEvent.isActionUp()) {
					// On release the game switches to the game scene.
					roulette.setScene(Constants.GAME_SCENE);
					this.setColor(Color.WHITE);
				}
				return true;
			}
		};
		registerTouchArea(playGameBtn);
		attachChild(playGameBtn);
		float textX = Constants.CAMERA_WIDTH - mTextureManager.textBoxLblRegion.getWidth() * 0.95f;
		float textY = mTextureManager.textBoxLblRegion.getHeight() * 0.8f;
		final Text totalLbl = new Text(textX, textY, mTextureManager.selectNumberFont, "TOTAL MONEY", mVertexBufferObjectManager);
		// Anchor x 0 makes textX the left edge, so the label starts 0.95 box widths in from the
		// camera's right edge, at 0.8 of the box height.
		totalLbl.setAnchorCenterX(0);
		totalLbl.setColor(Color.BLACK);
		attachChild(totalLbl);
		float totalAmountX = Constants.CAMERA_WIDTH - mTextureManager.textBoxLblRegion.getWidth() * 0.3f;
		// The total is read once at construction into a 10-character text, left-anchored 0.3 box
		// widths from the right edge.
		final Text totalAmount = new Text(totalAmountX, textY, mTextureManager.selectNumberFont, GameManager.getStringAmount(mDataManager.getTotalAmount()), 10, mVertexBufferObjectManager);
		totalAmount.setAnchorCenterX(0);
		totalAmount.setColor(Color.BLACK);
		attachChild(totalAmount);

	}
}
