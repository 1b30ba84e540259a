/*
 * Holds the texture regions and fonts for the splash, menu, game and dialog screens. Each group is
 * loaded by its own method through Utility helpers, with the Roulette activity as context. The
 * constructor only stores the activity and creates the two chip lists. Every region stays null
 * until the matching load method runs, so a screen has to call it before reading the fields. Each
 * load method first sets the static asset base path of BitmapTextureAtlasTextureRegionFactory, and
 * the paths after it are resolved against that folder.
 */
package com.velnonia.magicgame.manager;

import android.graphics.Color;

import com.velnonia.magicgame.common.Utility;
import com.velnonia.magicgame.roulette.Roulette;

import java.util.ArrayList;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class TextureManager 
{
	// ==========================
	// Splash Scene Textures
	// ==========================
	
	public ITextureRegion menuBgRegion;
	/**
	 * Loaded from the same image as menuBgRegion by loadSplashTexture.
	 */
	public ITextureRegion splashBgRegion;
	
	
	
	
	
	// ==========================
	// Menu Scene Textures
	// ==========================

	
	public ITextureRegion textBoxLblRegion;
	public ITextureRegion playGameBtnRegion;
	
	
	
	// ==========================
	// Level_1 Scene Textures
	// ==========================
	
	public ITextureRegion tableBgRegion;
	public ITextureRegion tableNumberRegion;
	public ITextureRegion wheelBgRegion;
	/**
	 * Tiled regions cut one image into several equal frames, one per state of the element.
	 */
	public ITiledTextureRegion playBtnTileRegion;
	public ITiledTextureRegion faceBookBtnTileRegion;
	public ITiledTextureRegion rateBtnTileRegion;
	public ITiledTextureRegion settingBtnTileRegion;
	public ITiledTextureRegion coinBtnTileRegion;
	public ITiledTextureRegion leaderboardBtnTileRegion;
	public ITiledTextureRegion replayBtnTileRegion;
	public ITextureRegion ballRegion;
	public ITextureRegion popUpRegion;
	public ITextureRegion selectedNumberDialogRegion;
	public ITextureRegion chipsNextBtnRegion;
	public ITextureRegion wheelContainerRegion;
	public ITextureRegion wheelRegion;
	public ITextureRegion taskBarRegion;
	/**
	 * Filled by loadGameTexture in order chips_1 to chips_5, so list index 0 is chips_1.
	 */
	public ArrayList<ITiledTextureRegion> chipsTileRegionList;
	/**
	 * Filled in the same loop iteration as chipsTileRegionList, so equal indexes refer to the same
	 * chip number.
	 */
	public ArrayList<ITextureRegion> gameChipsRegionList;
	public ITextureRegion selectedRegion;
	public ITextureRegion scoreBoxRegion;
	public ITextureRegion dollarRegion;
	public ITextureRegion boxRegion;
	public ITextureRegion creditsRegion;
	public ITextureRegion betLblRegion;
	public ITextureRegion paidRegion;
	

	// ==========================
	// GameScene Fonts
	// ==========================
	
	public Font selectNumberFont;
	public Font chipsAmountFont;
	
	
	// ==========================
	// Dialog Textures
	// ==========================
		
	public ITextureRegion backBtnRegion;
	public ITextureRegion timerLabelRegion;
	public ITextureRegion soundLabelRegion;
	public ITiledTextureRegion soundBtnTileRegion;
	public ITextureRegion dialogBg;
	public ITextureRegion betLimitExceedLabelRegion;
	public ITextureRegion okBtnRegion;
	public ITextureRegion cancelButtonRegion;
	public ITextureRegion winLblRegion;
	public ITextureRegion lossLblRegion;
	public ITextureRegion digitDisplayBoxRegion;
	public ITextureRegion insufficientBalanceLblRegion;
	public ITextureRegion betConfirmationLblRegion;
	public ITextureRegion yourBetRegion;
	public ITextureRegion semiTransparentBgRegion;

	/**
	 * Passed to every Utility load call as the asset and engine context.
	 */
	private Roulette roulette;
	
	// ===========================================================
	// Constructor
	// ===========================================================
	
	public TextureManager(Roulette roulette)
	{
		this.roulette = roulette;
		// The lists are created only here, so each further loadGameTexture call appends five more
		// entries to each.
		chipsTileRegionList = new ArrayList<ITiledTextureRegion>();
		gameChipsRegionList = new ArrayList<ITextureRegion>();
	}
	
	// ===========================================================
	// Level_1 Scene Textures Holders
	// ===========================================================
	
	public void loadGameTexture()
	{
		// Must come first: every game path below, such as "bg/tableBg.png", is looked up under
		// "game/".
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("game/");
		tableBgRegion = Utility.loadTexture(1024, 1024,"bg/tableBg.png", roulette);
		tableNumberRegion = Utility.loadTexture(1024,512, "bg/tableNumbers.png", roulette);
		wheelBgRegion = Utility.loadTexture(1024, 1024, "bg/wheelBg.png", roulette);
		// The four numbers are the atlas width and height and the tile columns and rows, so a 128
		// by 64 atlas split 2 by 1 gives two 64 by 64 frames.
		playBtnTileRegion = Utility.loadTiledTexture(128, 64, 2, 1,"button/playBtn.png", roulette);
		faceBookBtnTileRegion = Utility.loadTiledTexture(128, 64, 2, 1, "button/fecbookBtn.png", roulette);
		rateBtnTileRegion = Utility.loadTiledTexture(128, 64, 2, 1,"button/rateBtn.png", roulette);
		settingBtnTileRegion = Utility.loadTiledTexture(128, 64, 2, 1,"button/settingBtn.png", roulette);
		coinBtnTileRegion = Utility.loadTiledTexture(128, 64, 2, 1,"button/coinBtn.png", roulette);
		leaderboardBtnTileRegion = Utility.loadTiledTexture(128, 64, 2, 1,"button/leaderboardBtn.png", roulette);
		// A 256-wide atlas split into 3 columns gives frames about 85 pixels wide.
		replayBtnTileRegion = Utility.loadTiledTexture(256, 64, 3, 1,"button/replayBtn.png", roulette);
		ballRegion= Utility.loadTexture(32, 32,"object/ball.png", roulette);
		popUpRegion = Utility.loadTexture(64, 64, "object/popup.png", roulette);
		selectedNumberDialogRegion = Utility.loadTexture(128, 512, "bar/selectedNumberDialog.png", roulette);
		chipsNextBtnRegion = Utility.loadTexture(64, 64, "button/chipsNextBtn.png", roulette);
		wheelContainerRegion = Utility.loadTexture(1024, 1024, "wheel/wheelContainer.png", roulette);
		wheelRegion = Utility.loadTexture(512, 512, "wheel/wheel.png", roulette);
		taskBarRegion = Utility.loadTexture(1024,128, "bar/taskBar.png", roulette);
		// i runs 1 to 5 inclusive, giving exactly five entries per call in each list.
		for (int i = 1; i <= 5; i++) 
		{
			String chipsPath = "chips/chips_"+i+".png";
			// Same 256 by 64 layout as the replay button, giving three frames per chip.
			chipsTileRegionList.add(Utility.loadTiledTexture(256, 64, 3, 1, chipsPath, roulette));
			
			String gameChipsPath = "chips/gameChips"+i+".png";
			gameChipsRegionList.add(Utility.loadTexture(64, 64, gameChipsPath, roulette));
		}
		selectedRegion = Utility.loadTexture(64,64,"object/selected.png", roulette);
		scoreBoxRegion = Utility.loadTexture(256, 128, "object/scorebox.png", roulette);
		dollarRegion = Utility.loadTexture(32, 32, "labels/$.png", roulette);
		boxRegion = Utility.loadTexture(128, 64, "labels/box.png", roulette);
		creditsRegion = Utility.loadTexture(128, 32,"labels/credits.png", roulette);
		betLblRegion = Utility.loadTexture(128, 32,"labels/bet.png", roulette);
		paidRegion = Utility.loadTexture(64, 32,"labels/paid.png", roulette);
		selectNumberFont = Utility.loadFont(22, Color.WHITE, roulette);
		chipsAmountFont = Utility.loadFont(16, Color.BLACK, roulette);
	}

	// ===========================================================
	// Menu Scene Textures Holders
	// ===========================================================
	
	public void loadMenuTexture()
	{
		// Shares the "menu/" folder with the splash textures.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("menu/");
		playGameBtnRegion = Utility.loadTexture(512, 128, "button/playGameBtn.png", roulette);
		textBoxLblRegion= Utility.loadTexture(512, 256,"label/textBoxLbl.png", roulette);
	}
	
	// ===========================================================
	// Splash Scene Textures Holders
	// ===========================================================
	
	public void loadSplashTexture()
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("menu/");
		menuBgRegion = Utility.loadTexture(1024, 1024, "bg/menubg.png", roulette);
		// Both fields read the same menubg.png, through two separate load calls.
		splashBgRegion = Utility.loadTexture(1024, 1024, "bg/menubg.png", roulette);
	}

	// ===========================================================
	// Dialog Textures Holders
	// ===========================================================

	public void loadDialogTextures()
	{
		// Dialog assets sit under "dialog/" with "buttons/" and "labels/" subfolders, unlike
		// "button/" in the game folder.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("dialog/");
		backBtnRegion=Utility.loadTexture(64, 64,"buttons/backbtn.png", roulette);
		timerLabelRegion=Utility.loadTexture(256, 64,"labels/timerlbl.png", roulette);
		soundLabelRegion=Utility.loadTexture(256, 64,"labels/soundlbl.png", roulette);
		// A 256 by 64 atlas split 2 by 1 gives two 128 by 64 frames.
		soundBtnTileRegion=Utility.loadTiledTexture(256, 64, 2, 1,"buttons/soundbtn.png", roulette);
		dialogBg=Utility.loadTexture(1024, 256,"bg/dialogBg.png", roulette);
		betLimitExceedLabelRegion=Utility.loadTexture(512, 64,"labels/betlimitexceedslbl.png", roulette);
		okBtnRegion=Utility.loadTexture(256, 64,"buttons/okbtn.png", roulette);
		cancelButtonRegion=Utility.loadTexture(256, 64,"buttons/cancelbtn.png", roulette);
		winLblRegion=Utility.loadTexture(512, 128,"labels/winlbl.png", roulette);
		lossLblRegion=Utility.loadTexture(512, 128,"labels/losslbl.png", roulette);
		digitDisplayBoxRegion=Utility.loadTexture(512, 64,"labels/digitDisplayBox.png", roulette);
		// The widest label here needs a 1024-wide atlas; the others fit in 512 or less.
		insufficientBalanceLblRegion=Utility.loadTexture(1024, 64,"labels/insufficientbalancelbl.png", roulette);
		betConfirmationLblRegion=Utility.loadTexture(512, 64,"labels/betconfirmationlbl.png", roulette);
		yourBetRegion=Utility.loadTexture(512, 64,"labels/yourbetlbl.png", roulette);
		// This one goes through the repeating loader, so the small background can tile across a
		// larger area.
		semiTransparentBgRegion=Utility.loadReapitingTexture(64, 64,"bg/semitransparentBg.png", roulette);
	}
}
