/*
 * Runs the roulette game on AndEngine. The engine callbacks build a fixed-landscape camera, load
 * textures, audio and stored settings, and open on the splash scene; after that, setScene swaps
 * between menu and game scenes and clears the scene it replaces. Roulette.self gives other classes
 * the running activity. A static and a video AdMob interstitial are loaded at creation and
 * reloaded after every attempt to show them, so a later call can find one ready.
 */
package com.velnonia.magicgame.roulette;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.velnonia.magicgame.common.Constants;
import com.velnonia.magicgame.game.Container;
import com.velnonia.magicgame.manager.AudioManager;
import com.velnonia.magicgame.manager.DataManager;
import com.velnonia.magicgame.manager.GameManager;
import com.velnonia.magicgame.manager.TextureManager;
import com.velnonia.magicgame.scenes.BaseScene;
import com.velnonia.magicgame.scenes.GameScene;
import com.velnonia.magicgame.scenes.MenuScene;
import com.velnonia.magicgame.scenes.SplashScene;

import net.zendalio.socketlayer.Globals;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.engine.splitscreen.SingleSceneSplitScreenEngine;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * The game's activity: builds the engine, loads the managers and switches between the splash, menu
 * and game scenes.
 */
public class Roulette extends SimpleBaseGameActivity {
	/** Every ADMOB_TIMER_SHOW-th spin shows the static interstitial. */
	public static final int ADMOB_TIMER_SHOW = 5;
	/**
	 * Ad unit ids handed to createInterstitial in onCreate; GameTest checks the ad log for a show
	 * of the first one.
	 */
	private static final String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
	private static final String ADMOB_INTERSTITIAL_VIDEO_ID = "YOUR_ADMOB_INTERSTITIAL_VIDEO_ID";

	public static Roulette self;
	public boolean isPaid;
	/**
	 * Spin count paced against ADMOB_TIMER_SHOW; GameTest presets it to ADMOB_TIMER_SHOW - 1 so
	 * that the next spin brings up the static interstitial.
	 */
	public int numOfSpin = 0;

	private TextureManager mTextureManager;
	private AudioManager mAudioManager;
	private DataManager mDataManager;
	private InterstitialAd mInterstitialAd;
	private InterstitialAd mInterstitialVideoAd;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		// Set before super.onCreate, because AndEngine's base activity creates the engine from
		// inside that call.
		self = this;
		super.onCreate(pSavedInstanceState);
		mInterstitialAd = createInterstitial(ADMOB_INTERSTITIAL_ID);
		mInterstitialVideoAd = createInterstitial(ADMOB_INTERSTITIAL_VIDEO_ID);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		Camera camera = new Camera(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT);
		// The ratio policy keeps the camera's aspect ratio on any screen size; the first argument
		// asks for full screen.
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT), camera);
	}

	/**
	 * The 0.25 factors give the second camera a quarter of the main camera's width and height, 256
	 * × 150 for the 1024 × 600 camera the tests use.
	 */
	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		// The second camera follows the finger while a chip is dragged.
		return new SingleSceneSplitScreenEngine(pEngineOptions, new Camera(0, 0, Constants.CAMERA_WIDTH * 0.25f, Constants.CAMERA_HEIGHT * 0.25f));
	}

	@Override
	protected void onCreateResources() {
		mTextureManager = new TextureManager(this);
		// The splash texture is loaded first because onCreateScene returns the SplashScene right
		// after this method, and DataManager needs the AudioManager created before it.
		mTextureManager.loadSplashTexture();
		mAudioManager = new AudioManager(this);
		mDataManager = new DataManager(mAudioManager, this);
		GameManager.isSoundEnable = mDataManager.isSoundEnable();
		GameManager.isTimeEnable = mDataManager.isTimerEnable();
		GameManager.hasGivenReview = mDataManager.hasGivenReview();
	}

	@Override
	protected Scene onCreateScene() {
		return new SplashScene(mTextureManager, this);
	}

	/**
	 * Shows the menu (Constants.MENU_SCENE) or a new game scene, and clears the scene it replaces.
	 */
	public void setScene(int pScene) {
		// Taken before the switch so the outgoing scene is cleared only once the new one is shown;
		// the cast expects every scene set here, splash included, to be a BaseScene.
		BaseScene oldScene = (BaseScene) getEngine().getScene();
		if (pScene == Constants.MENU_SCENE) {
			getEngine().setScene(new MenuScene(mTextureManager, mAudioManager, mDataManager, this));
		} else {
			getEngine().setScene(new GameScene(mTextureManager, mAudioManager, mDataManager, this));
		}
		oldScene.clearScene();
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		// Back from a game goes to the menu and is consumed; in any other scene the superclass
		// handles it.
		if (pKeyCode == KeyEvent.KEYCODE_BACK && getEngine().getScene() instanceof GameScene) {
			setScene(Constants.MENU_SCENE);
			return true;
		}
		return super.onKeyDown(pKeyCode, pEvent);
	}

	public void giveRating(Container pContainer) {
		try {
			// If no app handles the market: link, the exception is only logged and the review is
			// still recorded below.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
		mDataManager.setGiveReviews(true);
		GameManager.hasGivenReview = true;
	}

	public void buyCoin(Container pContainer) {
		Globals.user.purchaseCoins();
	}

	public void admobInterstitial() {
		showInterstitial(mInterstitialAd);
	}

	/**
	 * Shows the video interstitial, or the static one when no video is ready and pShowStatic is
	 * set.
	 */
	public void admobInterstitialVideo(boolean pShowStatic) {
		// The video ad is preferred; pShowStatic decides whether the static one is shown when no
		// video is loaded.
		if (mInterstitialVideoAd.isLoaded()) {
			showInterstitial(mInterstitialVideoAd);
		} else if (pShowStatic) {
			admobInterstitial();
		}
	}

	private InterstitialAd createInterstitial(String pAdUnitId) {
		InterstitialAd ad = new InterstitialAd(this);
		ad.setAdUnitId(pAdUnitId);
		ad.loadAd(new AdRequest.Builder().build());
		return ad;
	}

	/**
	 * Shows only a loaded ad, then always requests a fresh load, so an ad that is not ready is
	 * skipped and the next call may find one.
	 */
	private void showInterstitial(InterstitialAd pAd) {
		if (pAd.isLoaded()) {
			pAd.show();
		}
		pAd.loadAd(new AdRequest.Builder().build());
	}
}
