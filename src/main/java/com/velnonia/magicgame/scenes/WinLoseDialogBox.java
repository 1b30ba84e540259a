/*
 * Shows a modal result overlay over the game: a dimming layer, a dialog panel, an amount box and
 * an OK button, then a full-screen fade. The constructor builds everything but the result, and the
 * caller must then call setWinText or setLossText, which attaches the matching label and the
 * amount text. Pressing OK enlarges it to 1.1; releasing restores it and clears the child scene on
 * the GameScene.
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

public class WinLoseDialogBox extends BaseScene implements IOnAreaTouchListener {

    /**
     * User-data tag for the OK button, compared ignoring case.
     */
    private String OK = "OK";
    /**
     * Both labels are built in the constructor, but only the one picked by setWinText or
     * setLossText is attached.
     */
    private Sprite youWinLabel;
    private Sprite youLoseLabel;
    /**
     * Remembers the last touched sprite across events so its scale can be reset on the next touch.
     */
    private Sprite touchSprite;
    private GameScene mGameScene;
    private Container mContainer;

    public WinLoseDialogBox(TextureManager textureManager, Container container, GameScene gameScene, Roulette roulette) {
        super(textureManager, roulette);
        mGameScene = gameScene;
        mContainer = container;

        // Dimming layer first, panel and button next, fade sprite last, so each covers the one
        // before.
        loadInitialData();
        displayWinLoseDialogBox();
        performFadeInTransition();
    }

    private void loadInitialData() {
        // Keeps the game scene visible under the dimming rectangle instead of clearing it.
        setBackgroundEnabled(false);
        Rectangle grayOut = new Rectangle(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.5f, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, roulette.getVertexBufferObjectManager());
        grayOut.setColor(0, 0, 0, 0.75f);
        grayOut.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        attachChild(grayOut);

    }

    private void displayWinLoseDialogBox() {
        Sprite bgSprite = new Sprite(512.0f, 300.0f, mTextureManager.dialogBg.deepCopy(), roulette.getVertexBufferObjectManager());
        attachChild(bgSprite);

        // Both labels share the same spot above the amount box, so showing either one fits the
        // layout.
        youWinLabel = new Sprite(512.0f, 330.0f, mTextureManager.winLblRegion.deepCopy(), roulette.getVertexBufferObjectManager());
        youLoseLabel = new Sprite(512.0f, 330.0f, mTextureManager.lossLblRegion.deepCopy(), roulette.getVertexBufferObjectManager());

        Sprite bgOfCurrency = new Sprite(512.0f, 240.0f, mTextureManager.digitDisplayBoxRegion.deepCopy(), roulette.getVertexBufferObjectManager());
        attachChild(bgOfCurrency);
        // The only registered touch area, so it is the only sprite onAreaTouched can receive.
        Sprite repeatSprite = new Sprite(512.0f, 150.0f, mTextureManager.okBtnRegion.deepCopy(), roulette.getVertexBufferObjectManager());
        attachChild(repeatSprite);
        repeatSprite.setUserData(OK);
        registerTouchArea(repeatSprite);
        setOnAreaTouchListener(this);

    }

    public void setWinText(double winTotal) {
        // Label and text are attached after the fade sprite, so they are drawn over it. Call one
        // of the two setters once per dialog, since the same label is attached again on each call.
        attachChild(youWinLabel);
        // The Text is sized for at most 10 characters of formatted amount.
        Text text = new Text(0.5f * Constants.CAMERA_WIDTH, 0.4f * Constants.CAMERA_HEIGHT, mTextureManager.selectNumberFont, GameManager.getStringAmount(winTotal), 10, roulette.getVertexBufferObjectManager());
        // With no chips in the container, the amount shown is "$ 0" whatever winTotal holds.
        if (mContainer.getChipsList().size() == 0) {
            text.setText("$ 0");
        }
        attachChild(text);
    }

    public void setLossText(double lossTotal) {
        attachChild(youLoseLabel);
        Text text = new Text(0.5f * Constants.CAMERA_WIDTH, 0.4f * Constants.CAMERA_HEIGHT, mTextureManager.selectNumberFont, GameManager.getStringAmount(lossTotal), 10, roulette.getVertexBufferObjectManager());
        // Same empty-chips rule as setWinText, applied to the loss amount.
        if (mContainer.getChipsList().size() == 0) {
            text.setText("$ 0");
        }
        attachChild(text);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {

        if (pTouchArea instanceof Sprite) {
            // Restores the previous sprite first, so a press that ends elsewhere does not leave
            // the button enlarged.
            if (touchSprite != null) {
                touchSprite.setScale(1.0f);
            }
            touchSprite = (Sprite) pTouchArea;

            if (pSceneTouchEvent.isActionDown()) {
                if (touchSprite.getUserData().toString().equalsIgnoreCase(OK)) {
                    touchSprite.setScale(1.1f);
                    return true;
                }

            } else if (pSceneTouchEvent.isActionUp()) {
                // Scale is reset on any release before the tag check, and only an OK release
                // closes the dialog.
                touchSprite.setScale(1.0f);
                if (touchSprite.getUserData().toString().equalsIgnoreCase(OK)) {
                    mGameScene.clearChildScene();
                    return true;
                }
            }
        }
        return false;

    }


    private void performFadeInTransition() {
        // Fades a full-screen sprite from alpha 1 to 0 over one second, so the panel below appears
        // to fade in; the sprite stays attached afterwards.
        Sprite backBGSprite = new Sprite(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.5f, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, mTextureManager.semiTransparentBgRegion.deepCopy(), roulette.getVertexBufferObjectManager());
        attachChild(backBGSprite);
        backBGSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        backBGSprite.registerEntityModifier(new AlphaModifier(1.0f, 1.0f, 0.0f));
    }
}
