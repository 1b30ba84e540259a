/*
 * Base for the scenes here: keeps the texture manager and roulette each subclass passes in and
 * offers a shared way to empty a scene.
 */
package com.velnonia.magicgame.scenes;

import com.velnonia.magicgame.manager.TextureManager;
import com.velnonia.magicgame.roulette.Roulette;

import org.andengine.entity.scene.Scene;

public abstract class BaseScene extends Scene {
	protected TextureManager mTextureManager;
	protected Roulette roulette;

	public BaseScene(TextureManager pTextureManager, Roulette pRoulette) {
		mTextureManager = pTextureManager;
		roulette = pRoulette;
	}

	public void clearScene() {
		// The four clears run later, through roulette's update-thread queue.
		roulette.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				BaseScene.this.detachChildren();
				BaseScene.this.clearEntityModifiers();
				BaseScene.this.clearTouchAreas();
				BaseScene.this.clearUpdateHandlers();
			}
		});
	}

}
