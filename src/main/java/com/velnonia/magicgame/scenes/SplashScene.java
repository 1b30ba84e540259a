/*
 * Shows a full-screen splash background, tags the scene as the loading scene and turns off the
 * second camera. After two seconds of scene updates, a one-shot timer loads the game, menu and
 * dialog textures and then switches the Roulette to the game scene.
 */
package com.velnonia.magicgame.scenes;

import com.velnonia.magicgame.common.Constants;
import com.velnonia.magicgame.manager.TextureManager;
import com.velnonia.magicgame.roulette.Roulette;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.splitscreen.SingleSceneSplitScreenEngine;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SplashScene extends BaseScene {

    private VertexBufferObjectManager mVertexBufferObjectManager;

    public SplashScene(TextureManager textureManager, Roulette roulette) {
        super(textureManager, roulette);
        // Must be set before loadInitialData, which passes it to the background sprite.
        mVertexBufferObjectManager = roulette.getVertexBufferObjectManager();
        loadInitialData();
        loadTexture();
    }

    private void loadInitialData() {
        setUserData(Constants.LOADING_SCENE);
        ((SingleSceneSplitScreenEngine) roulette.getEngine()).setViewSecondCamera(false);
        //set view for background
        setBackground(new SpriteBackground(new Sprite(Constants.CAMERA_WIDTH * 0.5f, Constants.CAMERA_HEIGHT * 0.5f, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, mTextureManager.splashBgRegion.deepCopy(), mVertexBufferObjectManager)));
    }

    private void loadTexture() {
        // The timer counts only while this scene is being updated, so the texture loading runs on
        // the update thread before the scene switch.
        registerUpdateHandler(new TimerHandler(2.0f, new ITimerCallback() {

            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                // Removes the handler from the scene's update list so the loading and scene switch
                // happen once.
                unregisterUpdateHandler(pTimerHandler);
                mTextureManager.loadGameTexture();
                mTextureManager.loadMenuTexture();
                mTextureManager.loadDialogTextures();

                roulette.setScene(Constants.GAME_SCENE);
            }
        }));
    }
}
