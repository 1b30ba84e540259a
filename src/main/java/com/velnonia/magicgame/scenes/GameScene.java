package com.velnonia.magicgame.scenes;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.velnonia.magicgame.common.Constants;
import com.velnonia.magicgame.game.Container;
import com.velnonia.magicgame.manager.AudioManager;
import com.velnonia.magicgame.manager.DataManager;
import com.velnonia.magicgame.manager.LevelManager;
import com.velnonia.magicgame.manager.TextureManager;
import com.velnonia.magicgame.roulette.Roulette;

/*  This the game scene, place bet and wins and all happenings of the game happens in this class. */

public class GameScene extends BaseScene {

	private Container mContainer;
	private AudioManager mAudioManager;
	private DataManager mDataManager;

	public GameScene(final TextureManager pTextureManager, final AudioManager pAudioManager, final DataManager pDataManager, final Roulette pRoulette) {
		super(pTextureManager, pRoulette);
		mAudioManager = pAudioManager;
		mDataManager = pDataManager;
		loadInitialData();
		// Touch areas are checked front to back, so the topmost entity gets a touch first.
		setOnAreaTouchTraversalFrontToBack();
	}

	// Loads the container.
	private void loadInitialData() {
		// MenuScene passes the same GAME_SCENE id to roulette.setScene when play is pressed.
		setUserData(Constants.GAME_SCENE);
		// The level layout is read from the cells.xml asset, and the container takes on all the
		// gameplay.
		mContainer = new Container(new LevelManager(this, roulette).loadLevel("game/xml/cells.xml"), mTextureManager, mAudioManager, mDataManager, roulette, this);
		attachChild(mContainer);
	}

	// Shows an insufficient balance alert on the UI thread.
	public void showDialogbox() {
		// Android dialogs have to be built on the UI thread, not the engine's update thread.
		roulette.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final AlertDialog alertDialog = new AlertDialog.Builder(roulette).create();
				alertDialog.setTitle("Insufficient Balance");
				alertDialog.setMessage("You don't have sufficient balance to make this bet.");
				alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Pressing OK only dismisses the alert; no game state changes.
						alertDialog.cancel();
					}
				});
				alertDialog.show();
			}
		});
	}
}
