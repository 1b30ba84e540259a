/*
 * Shows a modal settings overlay that dims the game, draws a dialog panel with a back button and
 * two on/off toggles for sound and timer, and acts when a finger is lifted from them. The
 * constructor builds the whole overlay once. Each toggle reads the stored flag from DataManager,
 * writes the inverse back there and into the static GameManager field, and swaps its tile: 0 means
 * on, 1 means off. The sound toggle also pauses or restarts the game music. Back clears the child
 * scene on the GameScene and calls enableTimer on the Container.
 */
package com.velnonia.magicgame.scenes;

import com.velnonia.magicgame.common.Constants;
import com.velnonia.magicgame.game.Container;
import com.velnonia.magicgame.manager.AudioManager;
import com.velnonia.magicgame.manager.DataManager;
import com.velnonia.magicgame.manager.GameManager;
import com.velnonia.magicgame.manager.TextureManager;
import com.velnonia.magicgame.roulette.Roulette;

import org.andengine.engine.splitscreen.SingleSceneSplitScreenEngine;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

import javax.microedition.khronos.opengles.GL10;

public class SettingDialog extends BaseScene implements IOnAreaTouchListener {
    /**
     * User-data tags put on the touchable sprites; onAreaTouched matches them ignoring case.
     */
    private String BACK = "Back";
    private String TIMER = "Timer";
    private String SOUND = "Sound";

    /**
     * Holds the sprite from the latest touch event; it is only read within onAreaTouched.
     */
    private Sprite touchSprite;
    private AudioManager mAudioManager;
    private TextureManager mTextureManager;
    private DataManager mDataManager;

    private Container mContainer;
    private GameScene mGameScene;

    /**
     * Kept as fields so the change methods can swap their tiles after the panel is built.
     */
    private AnimatedSprite soundObject;
    private AnimatedSprite timerObject;

    public SettingDialog(AudioManager audioManager, TextureManager textureManager, Roulette roulette, DataManager dataManager, GameScene gameScene, Container container) {
        super(textureManager, roulette);
        mAudioManager = audioManager;
        mContainer = container;
        mTextureManager = textureManager;
        mDataManager = dataManager;
        mGameScene = gameScene;
        performInitialAction();
    }

    /**
     * Order matters: the dimming rectangle is attached first so it sits behind the panel, the fade
     * sprite is attached last so it covers everything, and the listener is set only once every
     * touch area is registered.
     */
    private void performInitialAction() {
        ((SingleSceneSplitScreenEngine) roulette.getEngine()).setViewSecondCamera(false);

        // With the background off, the game scene below is not cleared and shows through the
        // dimming rectangle.
        setBackgroundEnabled(false);
        // Positions are centres, so half the camera size places a full-screen rectangle; black at
        // alpha 0.75 with source-alpha blending darkens the game underneath.
        Rectangle grayOut = new Rectangle(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.5f, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, roulette.getVertexBufferObjectManager());
        grayOut.setColor(0, 0, 0, 0.75f);
        grayOut.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        attachChild(grayOut);

        displaySettingDialogBox();
        performFadeInTransition();
        setOnAreaTouchListener(this);
    }


    private void displaySettingDialogBox() {
        // Every later control is placed relative to this panel centre of (512, 300).
        Sprite bgSprite = new Sprite(512.0f, 300.0f, mTextureManager.dialogBg.deepCopy(), roulette.getVertexBufferObjectManager());
        attachChild(bgSprite);

        // The back button sits 450 left of the panel centre, at x = 62.
        Sprite backSprite = new Sprite(bgSprite.getX() - 450, 300.0f, mTextureManager.backBtnRegion.deepCopy(), roulette.getVertexBufferObjectManager());
        attachChild(backSprite);
        backSprite.setUserData(BACK);
        registerTouchArea(backSprite);

        float labelOffset = 100;
        Sprite soundLabelSprite = new Sprite(bgSprite.getX() - labelOffset, bgSprite.getY() + 50, mTextureManager.soundLabelRegion.deepCopy(), roulette.getVertexBufferObjectManager());
        attachChild(soundLabelSprite);

        float controlOffset = 82;
        float controllerHeight = 52;
        // The toggle sits right of its label and 52 above the panel centre, so at (594, 352) for
        // the panel at (512, 300).
        soundObject = new AnimatedSprite(bgSprite.getX() + controlOffset, bgSprite.getY() + controllerHeight, mTextureManager.soundBtnTileRegion.deepCopy(), roulette.getVertexBufferObjectManager());
        // Starts showing off; the stored flags near the end of this method switch it to on where
        // needed.
        soundObject.setCurrentTileIndex(1);
        soundObject.setUserData(SOUND);
        registerTouchArea(soundObject);
        attachChild(soundObject);

        Sprite timerLabelSprite = new Sprite(bgSprite.getX() - labelOffset, bgSprite.getY() - 50, mTextureManager.timerLabelRegion.deepCopy(), roulette.getVertexBufferObjectManager());
        attachChild(timerLabelSprite);

        // Uses the same tile set as the sound toggle, placed 52 below the centre plus 4, at y =
        // 252.
        timerObject = new AnimatedSprite(bgSprite.getX() + controlOffset, bgSprite.getY() - controllerHeight + 4, mTextureManager.soundBtnTileRegion.deepCopy(), roulette.getVertexBufferObjectManager());
        timerObject.setCurrentTileIndex(1);
        timerObject.setUserData(TIMER);
        registerTouchArea(timerObject);
        attachChild(timerObject);

        // Syncs the tiles with the stored settings, so the dialog opens with the current state.
        if (mDataManager.isSoundEnable()) {
            soundObject.setCurrentTileIndex(0);
        }

        if (mDataManager.isTimerEnable()) {
            timerObject.setCurrentTileIndex(0);
        }
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Only the three registered sprites carry user data; a tap counts only on action up, and
        // returning true consumes the event.
        if (pTouchArea instanceof Sprite) {
            touchSprite = (Sprite) pTouchArea;
            if (pSceneTouchEvent.isActionUp()) {
                if (touchSprite.getUserData().toString().equalsIgnoreCase(BACK)) {
                    // Closes this dialog and starts the game timer again.
                    mGameScene.clearChildScene();
                    mContainer.enableTimer();
                    return true;
                }
                if (touchSprite.getUserData().toString().equalsIgnoreCase(SOUND)) {
                    changeSoundValue();
                    return true;
                }
                if (touchSprite.getUserData().toString().equalsIgnoreCase(TIMER)) {
                    changeTimerValue();
                    return true;
                }
            }
        }
        return false;
    }

    private void changeSoundValue() {
        // The stored value in DataManager decides the direction, and the GameManager static is
        // overwritten to match it.
        if (mDataManager.isSoundEnable()) {
            GameManager.isSoundEnable = false;
            mDataManager.setSoundEnable(false);
            mAudioManager.gameBgMusic.pause();
            soundObject.setCurrentTileIndex(1);
        } else {
            GameManager.isSoundEnable = true;
            mDataManager.setSoundEnable(true);
            // Turning sound on restarts the music from the beginning, not from where it was
            // paused.
            mAudioManager.gameBgMusic.seekTo(0);
            mAudioManager.gameBgMusic.play();
            soundObject.setCurrentTileIndex(0);
        }
    }

    private void changeTimerValue() {
        // Same pattern as the sound toggle, without touching any audio.
        if (mDataManager.isTimerEnable()) {
            GameManager.isTimeEnable = false;
            mDataManager.setTimerEnable(false);
            timerObject.setCurrentTileIndex(1);

        } else {
            GameManager.isTimeEnable = true;
            mDataManager.setTimerEnable(true);
            timerObject.setCurrentTileIndex(0);
        }
    }

    private void performFadeInTransition() {
        // A full-screen sprite is faded from alpha 1 to 0 over one second, so the panel beneath
        // appears to fade in; the sprite stays attached at alpha 0 afterwards.
        Sprite backBGSprite = new Sprite(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.5f, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, mTextureManager.semiTransparentBgRegion.deepCopy(), roulette.getVertexBufferObjectManager());
        attachChild(backBGSprite);
        backBGSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        backBGSprite.registerEntityModifier(new AlphaModifier(1.0f, 1.0f, 0.0f));
    }
}
