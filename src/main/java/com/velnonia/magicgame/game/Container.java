/*
 * Builds and runs the roulette table screen: it lays out the table, the wheel off to the left, a
 * task bar of chip choices and buttons, a score box and a grid of recent winning numbers, then
 * turns scene touches into chips dropped on cells. A touch-down creates a chip and moves drag it
 * while a second zoom camera follows. Release snaps the chip to the middle of the cells it covers,
 * or takes it back and refunds it. The play button leads to moveLeftModifier, which slides the
 * container to show the wheel and starts the spin; setSelectedNumberText, when given the outcome,
 * records it and scores the bets, and moveRightModifier slides back, pays out, animates chips and
 * saves the balance. totalAmount, betAmount, chipsList and the amount headers are shared by all
 * these paths and must change together.
 */
package com.velnonia.magicgame.game;

import android.util.Log;

import com.velnonia.magicgame.cell.BaseCell;
import com.velnonia.magicgame.common.Constants;
import com.velnonia.magicgame.manager.AudioManager;
import com.velnonia.magicgame.manager.DataManager;
import com.velnonia.magicgame.manager.GameManager;
import com.velnonia.magicgame.manager.TextureManager;
import com.velnonia.magicgame.objects.Ball;
import com.velnonia.magicgame.objects.Chips;
import com.velnonia.magicgame.objects.Wheel;
import com.velnonia.magicgame.roulette.Random;
import com.velnonia.magicgame.roulette.Roulette;
import com.velnonia.magicgame.scenes.BetLimitExceedsDialogBox;
import com.velnonia.magicgame.scenes.ConfirmSpinDialogBox;
import com.velnonia.magicgame.scenes.GameScene;
import com.velnonia.magicgame.scenes.InsufficeintBalanceDialog;
import com.velnonia.magicgame.scenes.SettingDialog;
import com.velnonia.magicgame.scenes.WinLoseDialogBox;

import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.splitscreen.SingleSceneSplitScreenEngine;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;

public class Container extends Entity implements IOnSceneTouchListener {
	private TextureManager mTextureManager;
	/** Reference to the <code>Ball</code> object. */
	private Ball mBall;
	/** Reference to the <code>Wheel</code> object. */
	private Wheel mWheel;
	/** Reference to the <code>Chips</code> object. */
	private Chips mCurrentChips;
	/** Reference to the <code>Sprite</code> object. */
	private Sprite taskBarSprite;
	/** Reference to the <code>AnimatedSprite</code> object. */
	private AnimatedSprite playBtnSprite;
	/** Reference to the <code>AnimatedSprite</code> object. */
	private AnimatedSprite replayBtnSprite;
	/** Reference to the <code>CellCategory</code> object. */
	private CellCategory mCellCategory;
	/** Reference to the <code>ArrayList<Entity></code> object. */
	private ArrayList<Entity> entityList;
	/** Reference to the game chips list */
	private ArrayList<Chips> chipsList;
	/** Reference to the bet chips list */
	private ArrayList<Chips> betChipsList;
	/**
	 * Cells the carried chip currently covers. Other classes write this public field;
	 * clearInvisibleCell and checkForWrongCell prune it, and moveChipsToCenter reads it to pick
	 * the landing point. An empty list means the chip is on no cell and is taken back on release.
	 */
	public ArrayList<BaseCell> selectedCellList;
	/**
	 * Labels for chip values. The task bar uses only the first five, and each label is also the
	 * key passed to GameManager.getChipsBasePrice to get a numeric price.
	 */
	private final String[] CHIPS_PRICE = { "1", "5", "10", "25", "100", "10K", "50K", "100K", "500K", "1M", "5M", "10M", "50M", "100M", "500M", "1B" };
	/**
	 * Index into entityList of the chip group shown by resetChipsOnTotalAmount; nothing in this
	 * class changes it, so group 0 is the one shown.
	 */
	private int limitCounter = 0;
	/**
	 * Tag of the chosen task bar chip, 0 to 4; it indexes gameChipsRegionList for the texture of
	 * new table chips, marker chips and win animation copies.
	 */
	private int selectedChipsColor = 0;
	/**
	 * Static, so shared by every instance; while true, checkForWrongCell drops cells that are not
	 * activated from the selection.
	 */
	public static boolean isParentSelected = false;
	/**
	 * Static flag, true while a chip is being placed or dragged and false once decreaseChipsAmount
	 * drops it; onManagedUpdate uses it to choose between pruning invisible cells and pulling the
	 * chip to its cells.
	 */
	public static boolean isExecuteUpdate = false;
	/**
	 * Label of the chosen chip value, "1" at start; each new Chips gets it, and
	 * registerTouchForEntity compares prices with it to mark the selected choice.
	 */
	public String chipsPrice;
	/**
	 * Player balance; the 500 is replaced in loadInitialData by the saved amount. undoLastChips
	 * and decreaseChipsAmount move a chip's amount from betAmount back into this, so a placed
	 * chip's amount counts in betAmount and not here.
	 */
	public double totalAmount = 500;
	public double betAmount = 0;
	/**
	 * Boolean indicating whether chips is returning to wheel center.
	 */
	private boolean isMoveCenter = true;
	/**
	 * Boolean indicating whether animation is complete.
	 */
	private boolean isAnimationRunning = false;
	/**
	 * Boolean indicating whether a button or task bar item has taken the touch.
	 */
	private boolean isButtonDown = false;
	/**
	 * Boolean indicating whether ball rolling.
	 */
	private boolean isBallRolling = false;
	/**
	 * Boolean indicating whether spin button click then AUTO ROTATE camera.
	 */
	private boolean isMoveLeftModifier = false;
	/**
	 * Boolean indicating whether collect all money  then AUTO ROTATE camera.
	 */
	private boolean isMoveRightModifier = false;
	/** Reference to the activity. */
	private Roulette roulette;
	/** Reference to the GameScene object. */
	private GameScene mGameScene;
	/**
	 * Countdown shown only when the data manager has the timer enabled, and null otherwise, so
	 * every use checks for null and a parent first.
	 */
	private TimerText timerText;
	private VertexBufferObjectManager mVertexBufferObjectManager;
	
	/**
	 * Every result is kept here and as a Text in selectedNumberTextList; the red, white and black
	 * lists below hold the ten fixed rows of display slots made by creatInitialSelectedNumber, one
	 * slot of each colour per row.
	 */
	private ArrayList<Integer> selectedNumberList;
	private ArrayList<Text> selectedNumberTextList;
	private ArrayList<Text> selectedNumberRedTextList;
	private ArrayList<Text> selectedNumberBlackTextList;
	private ArrayList<Text> selectedNumberWhiteTextList;
	private ArrayList<Cell> cellList;
	
	//Class objects
	public ScoreBox mScoreBox;
	private AudioManager mAudioManager;
	private DataManager mDataManager;
	/**
	 * Most recent marker chip made by addDummyChips; removeDummyChips can detach only this last
	 * one.
	 */
	private Sprite dummyChipsSprite;
	
	private Sprite tableNumberSprite;

	/**
	 * loadInitialData must run first because it creates the colour slot lists that
	 * creatInitialSelectedNumber fills and hooks the scene touch listener. The score box is made
	 * last, so earlier steps must not call into mScoreBox.
	 */
	public Container(ArrayList<Cell> cellList,TextureManager mTextureManager,AudioManager mAudioManager,DataManager mDataManager,Roulette roulette,GameScene mGameScene) {
		this.roulette = roulette;
		this.mTextureManager=mTextureManager;
		this.mGameScene=mGameScene;
		this.cellList=cellList;
		this.mAudioManager=mAudioManager;
		this.mDataManager=mDataManager;
		this.mVertexBufferObjectManager=roulette.getVertexBufferObjectManager();

		loadInitialData();

		creatInitialSelectedNumber();

		addTaskBar();

		addCellCategory();

		addWheelData();

		addScoreBox();
	}
	
	/**
	 * Builds a 10 by 3 grid of hidden Text slots for recent winning numbers. Each row holds a red,
	 * a white and a black slot 22 apart, starting at 92.5% of the screen width. Each following row
	 * sits 30 lower, so row 0, the highest, shows the newest result. Each slot has room for 2
	 * characters, enough for "00".
	 */
	private void creatInitialSelectedNumber() {
		float x = Constants.CAMERA_WIDTH * 0.925f;
		float y = Constants.CAMERA_HEIGHT * 0.725f;

		for(int i=0;i<10;i++) {
			for(int j=0;j<3;j++) {
				Text selectedNumberText = new Text(x, y, mTextureManager.selectNumberFont,"0", 2,mVertexBufferObjectManager);
				attachChild(selectedNumberText);
				if(j == 0) {
					selectedNumberRedTextList.add(selectedNumberText);
					selectedNumberText.setColor(Color.RED);
				} else if(j == 1) {
					selectedNumberWhiteTextList.add(selectedNumberText);
				} else if(j == 2) {
					selectedNumberBlackTextList.add(selectedNumberText);
					selectedNumberText.setColor(Color.BLACK);
				}
				selectedNumberText.setVisible(false);
				x += 22f;
			} 
			// Return to the first column before stepping down a row.
			x = Constants.CAMERA_WIDTH * 0.925f;
			y -= 30f;	
		}
	}

	/** Initialize the Entity and initial sprite and data structures. */
	private void loadInitialData() {
		entityList = new ArrayList<Entity>();
		selectedCellList = new ArrayList<BaseCell>();
		chipsList = new ArrayList<Chips>();
		betChipsList = new ArrayList<Chips>();
		
		// The table background fills the screen at its center. The wheel background is centered at
		// minus half a screen width, out of view until moveLeftModifier slides the container
		// right.
		final Sprite tableBgSprite = new Sprite(0.5f * (Constants.CAMERA_WIDTH),0.5f * Constants.CAMERA_HEIGHT, Constants.CAMERA_WIDTH,Constants.CAMERA_HEIGHT, mTextureManager.tableBgRegion.deepCopy(),mVertexBufferObjectManager);
		attachChild(tableBgSprite);
		
		final Sprite wheelBgSprite = new Sprite(-0.50f * (Constants.CAMERA_WIDTH),0.5f * Constants.CAMERA_HEIGHT, Constants.CAMERA_WIDTH,Constants.CAMERA_HEIGHT, mTextureManager.wheelBgRegion.deepCopy(),mVertexBufferObjectManager);
		attachChild(wheelBgSprite);

		tableNumberSprite = new Sprite(0.45f * (Constants.CAMERA_WIDTH),0.5f * Constants.CAMERA_HEIGHT, mTextureManager.tableNumberRegion.deepCopy(),mVertexBufferObjectManager);
		attachChild(tableNumberSprite);
		
		enableTimer();
		
		final Sprite selectedNumberDialogSprite = new Sprite(Constants.CAMERA_WIDTH - (mTextureManager.selectedNumberDialogRegion.getWidth() * 0.65f),0.5f * Constants.CAMERA_HEIGHT, mTextureManager.selectedNumberDialogRegion.getWidth() * 1.25f ,mTextureManager.selectedNumberDialogRegion.getHeight() *  1.10f, mTextureManager.selectedNumberDialogRegion.deepCopy(),mVertexBufferObjectManager);
		attachChild(selectedNumberDialogSprite);
		
		// Replaces the default 500 with the saved balance before any chip choice is checked
		// against it.
		totalAmount = mDataManager.getTotalAmount();
		// Scene touches go to onSceneTouchEvent, which places and drags chips.
		mGameScene.setOnSceneTouchListener(this);

		selectedNumberList = new ArrayList<Integer>();
		selectedNumberTextList = new ArrayList<Text>();
		selectedNumberRedTextList = new ArrayList<Text>();
		selectedNumberBlackTextList = new ArrayList<Text>();
		selectedNumberWhiteTextList = new ArrayList<Text>();
		// chipsAmountTextList is declared next to setChipsAmountHeader but must be created here,
		// before any amount header is made.
		chipsAmountTextList = new ArrayList<Text>();
	}

	/**
	 * Keeps the countdown in line with the timer setting. When the timer is enabled, the text is
	 * created and attached once, then started, and later calls only restart it. When disabled, any
	 * attached text is detached on the update thread and the reference dropped, so the next enable
	 * builds a new one.
	 */
	public void enableTimer() {
		if(mDataManager.isTimerEnable()) {
			if(timerText == null) {
				timerText = new TimerText(0.91f * Constants.CAMERA_WIDTH,0.80f * Constants.CAMERA_HEIGHT, mTextureManager.selectNumberFont,"00 : 60",20, mVertexBufferObjectManager);
				timerText.startTimer(this);
				attachChild(timerText);
			} else {
				timerText.startTimer(this);
			}
		} else {
			if(timerText != null && timerText.hasParent()) {
				safelyRemoveText(timerText);
				timerText = null;
			}
		}
	}
	
	private void addScoreBox() {
		// Places the score box near the top right, at 82.5% of the width and 92.5% of the height;
		// it receives this container.
		float x = Constants.CAMERA_WIDTH * 0.825f;
		float y = Constants.CAMERA_HEIGHT * 0.925f;
		mScoreBox = new ScoreBox(x,y,mTextureManager,mVertexBufferObjectManager,this);
		attachChild(mScoreBox);
	}

	/** Add the task bar texture to the scene. */
	private void addTaskBar() {
		// The bar sits at the bottom, its center half its own height up. Lifting a finger on it
		// hides the zoom camera and, if a chip is carried and no button has the touch, drops that
		// chip through decreaseChipsAmount. Setting isButtonDown first stops a second drop for the
		// same touch.
		final ITextureRegion taskBarRegion = mTextureManager.taskBarRegion;
		taskBarSprite = new Sprite(0.5f * Constants.CAMERA_WIDTH,0.5f * taskBarRegion.getHeight(), taskBarRegion.deepCopy(),mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					((SingleSceneSplitScreenEngine) roulette.getEngine()).setViewSecondCamera(false);
					if (!isButtonDown && mCurrentChips != null) {
						isButtonDown = true;
						decreaseChipsAmount();
					}
				}
				return true;
			}
		};
		mGameScene.registerTouchArea(taskBarSprite);
		// Runs after the bar sprite exists because the chip choices are positioned from the bar's
		// center and width.
		addTaskBarChips();
		attachChild(taskBarSprite);
		addTaskBarButtons();
	}

	/** Add the CellCategory to the scene. */
	private void addCellCategory() {
		// Creates the betting cells from cellList; the cells receive this container.
		mCellCategory = new CellCategory(mVertexBufferObjectManager,mTextureManager,this);
		mCellCategory.putCells(cellList);
		// Each cell takes touches, so touching a cell picks up its stored chip.
		for (BaseCell cell : mCellCategory.mBaseCellList) {
			mGameScene.registerTouchArea(cell);
		}
	}

	/**
	 * Runs every frame. While a chip is being placed, at most one invisible cell is removed from
	 * the selection. Otherwise, while isMoveCenter is true, it keeps trying to pull the carried
	 * chip onto its cells. moveChipsToCenter sets isMoveCenter true whenever no cell is selected.
	 */
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (isExecuteUpdate) {
			clearInvisibleCell();
		} else {
			if (isMoveCenter) {
				moveChipsToCenter();
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * Clear selected Invisible cell.
	 */
	private void clearInvisibleCell() {
		// Returning right after the removal means the for-each loop never continues over the
		// changed list; a second invisible cell waits for the next frame.
		for (final BaseCell mBaseCell : selectedCellList) {
			if (!mBaseCell.isVisible()) {
				selectedCellList.remove(mBaseCell);
				return;
			}
		}
	}

	/** Add the Buttons to the taskbar. */
	private void addTaskBarButtons() {
		/* play button. */
		final ITiledTextureRegion playBtnTileRegion = mTextureManager.playBtnTileRegion;
		// The play button's center is 60% of one tile's width and height in from the bottom left
		// corner; the replay button mirrors it at the right.
		final float PLAYBUTTON_POS_X = playBtnTileRegion.getWidth(0) * 0.6f;
		final float PLAYBUTTON_POS_Y = playBtnTileRegion.getHeight(0) * 0.6f;
		// Tile 0 is normal and 1 pressed. A down shows the pressed tile and opens the spin
		// confirmation. An up restores the tile and goes through applyTouchDefaults, where
		// isButtonDown keeps any chip from being dropped by this touch.
		playBtnSprite = new AnimatedSprite(PLAYBUTTON_POS_X, PLAYBUTTON_POS_Y,playBtnTileRegion.deepCopy(),mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					isButtonDown = true;
					setCurrentTileIndex(1);
					if(GameManager.isSoundEnable) {
						mAudioManager.buttonClickSound.play();
					}
					showConfirmSpinDialog();
					return true;
				} else if (pSceneTouchEvent.isActionMove()) {
					setCurrentTileIndex(0);
					return true;
				} else if (pSceneTouchEvent.isActionUp()) {
					setCurrentTileIndex(0);
					applyTouchDefaults();
					return true;
				}
				return false;
			}
		};
		playBtnSprite.setFlippedHorizontal(false);
		mGameScene.registerTouchArea(playBtnSprite);
		attachChild(playBtnSprite);

		/* faceBook button, created but never shown. */
		final ITiledTextureRegion faceBookBtnTileRegion = mTextureManager.faceBookBtnTileRegion;
		// This sprite takes the play button's position but is never registered or attached; its x
		// serves as the anchor for the rate button.
		final float FACEBOOKBTN_POS_X = playBtnSprite.getX();
		final float FACEBOOKBTN_POS_Y = playBtnSprite.getY();
		final Sprite faceBookBtnSprite = new AnimatedSprite(FACEBOOKBTN_POS_X, FACEBOOKBTN_POS_Y, faceBookBtnTileRegion.deepCopy(),mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					isButtonDown = true;
					setCurrentTileIndex(1);
					if(GameManager.isSoundEnable) {
						mAudioManager.buttonClickSound.play();
					}
					Log.i("roulette_test", "Facebook click");
					Roulette.self.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
						}
					});
					return true;
				} else if (pSceneTouchEvent.isActionMove()) {
					setCurrentTileIndex(0);
					return true;
				} else if (pSceneTouchEvent.isActionUp()) {
					setCurrentTileIndex(0);
					applyTouchDefaults();
					return true;
				}
				return false;
			}
		};

		final ITiledTextureRegion rateBtnTileRegion = mTextureManager.rateBtnTileRegion;
		// The rate button sits 1.2 play-button widths right of that anchor; its action calls
		// giveRating on the activity through runOnUiThread.
		final float RATEBTN_POS_X = faceBookBtnSprite.getX() + 1.2f * (playBtnSprite.getWidth());
		final Sprite rateBtnSprite = new AnimatedSprite(RATEBTN_POS_X, FACEBOOKBTN_POS_Y, rateBtnTileRegion.deepCopy(),mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					isButtonDown = true;
					setCurrentTileIndex(1);
					if(GameManager.isSoundEnable) {
						mAudioManager.buttonClickSound.play();
					}
					Log.i("roulette_test", "Rate click");
					Roulette.self.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							Roulette.self.giveRating(Container.this);
						}
					});
					return true;
				} else if (pSceneTouchEvent.isActionMove()) {
					setCurrentTileIndex(0);
					return true;
				} else if (pSceneTouchEvent.isActionUp()) {
					setCurrentTileIndex(0);
					applyTouchDefaults();
					return true;
				}
				return false;
			}
		};
		mGameScene.registerTouchArea(rateBtnSprite);
		attachChild(rateBtnSprite);
		
		/*replay button*/
		final ITiledTextureRegion replayBtnTileRegion = mTextureManager.replayBtnTileRegion;
		final float REPLAYBTN_POS_X = Constants.CAMERA_WIDTH
				- playBtnTileRegion.getWidth(0) * 0.6f;
		final float REPLAYBTN_POS_Y = PLAYBUTTON_POS_Y;
		// Tile 2 marks the button disabled, and every branch ignores touches while it shows. A
		// down removes the newest chip, then scanOtherChips and clearHeaderTexts refresh or drop
		// the amount headers around it.
		replayBtnSprite = new AnimatedSprite(REPLAYBTN_POS_X,REPLAYBTN_POS_Y, replayBtnTileRegion.deepCopy(),mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if (this.getCurrentTileIndex() != 2) {
						isButtonDown = true;
						if(GameManager.isSoundEnable) {
							mAudioManager.buttonClickSound.play();
						}
						this.setCurrentTileIndex(1);
						undoLastChips();
						scanOtherChips();
						clearHeaderTexts();
						return true;
					}
				} else if (pSceneTouchEvent.isActionMove()) {
					if (this.getCurrentTileIndex() != 2) {
						this.setCurrentTileIndex(1);
						return true;
					}
				} else if (pSceneTouchEvent.isActionUp()) {
					if (this.getCurrentTileIndex() != 2) {
						this.setCurrentTileIndex(0);
						applyTouchDefaults();
						return true;
					}
				}
				return false;
			}
		};
		mGameScene.registerTouchArea(replayBtnSprite);
		attachChild(replayBtnSprite);
		// Starts disabled; addChips switches it to tile 0 once a chip is placed.
		replayBtnSprite.setCurrentTileIndex(2);
		
		/*coin button*/
		final ITiledTextureRegion coinBtnTileRegion = mTextureManager.coinBtnTileRegion;
		// The coin button sits 1.2 replay widths left of the replay button; its down calls buyCoin
		// with this container on the UI thread.
		final float coinBtnPositionX = REPLAYBTN_POS_X - 1.2f * (replayBtnSprite.getWidth());
		Sprite coinSprite = new AnimatedSprite(coinBtnPositionX,REPLAYBTN_POS_Y, coinBtnTileRegion.deepCopy(),mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if (this.getCurrentTileIndex() != 2) {
						isButtonDown = true;
						this.setCurrentTileIndex(1);
						if(GameManager.isSoundEnable) {
							mAudioManager.buttonClickSound.play();
						}
						Roulette.self.runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								Roulette.self.buyCoin(Container.this);
							}
						});
						return true;
					}
				} else if (pSceneTouchEvent.isActionMove()) {
					if (this.getCurrentTileIndex() != 2) {
						this.setCurrentTileIndex(0);
						return true;
					}
				} else if (pSceneTouchEvent.isActionUp()) {
					if (this.getCurrentTileIndex() != 2) {
						this.setCurrentTileIndex(0);
						applyTouchDefaults();
						return true;
					}
				}
				return false;
			}
		};
		mGameScene.registerTouchArea(coinSprite);
		attachChild(coinSprite);
		
		/*setting button*/
		final ITiledTextureRegion settingBtnTileRegion = mTextureManager.settingBtnTileRegion;
		// The settings button sits a further 2.4 replay widths left. Unlike the others, it opens
		// its dialog on touch-up instead of touch-down.
		final float settingPositionX = coinBtnPositionX - 2.4f * (replayBtnSprite.getWidth());
		Sprite settingBtnSprite = new AnimatedSprite(settingPositionX,REPLAYBTN_POS_Y, settingBtnTileRegion.deepCopy(),mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if (this.getCurrentTileIndex() != 2) {
						isButtonDown = true;
						System.out.println("setting button click");
						if(GameManager.isSoundEnable) {
							mAudioManager.buttonClickSound.play();
						}
						this.setCurrentTileIndex(1);
						return true;
					}
				} else if (pSceneTouchEvent.isActionMove()) {
					if (this.getCurrentTileIndex() != 2) {
						this.setCurrentTileIndex(0);
						return true;
					}
				} else if (pSceneTouchEvent.isActionUp()) {
					if (this.getCurrentTileIndex() != 2) {
						showPopupDialog();
						this.setCurrentTileIndex(0);
						applyTouchDefaults();
						
						return true;
					}
				}
				return false;
			}
		};
		mGameScene.registerTouchArea(settingBtnSprite);
		attachChild(settingBtnSprite);
	}

	/**
	 * To restore the last bet for particular user.
	 */
	@SuppressWarnings("unused")
	private void undoLastBet() {
		// Restores the bet saved at the last spin. After clearAllChips refunds the table, chips
		// from betChipsList are re-added in order while their running sum stays within
		// totalAmount. Example: balance 20 and saved chips 10, 5, 10 give sums 10, 15, then 25, so
		// the third is refused, the dialog shows, the bet becomes 15 and the balance 5.
		clearAllChips();
		if(GameManager.isSoundEnable) {
			mAudioManager.reloadChipsSound.play();
		}
		// This local shadows the field; the field is written only after the loop.
		long betAmount = 0;
		for (Chips mChips : betChipsList) {
			mChips.setScale(0.75f);
			betAmount = betAmount + mChips.getChipsAmount();
			if (betAmount > totalAmount) {
				betAmount = betAmount - mChips.getChipsAmount();
				mGameScene.showDialogbox();
				break;
			} else {
				mGameScene.registerTouchArea(mChips);
				chipsList.add(mChips);
				if (!mChips.hasParent()) {
					attachChild(mChips);
				}
			}
		}
		totalAmount -= betAmount;
		this.betAmount = betAmount;
		mScoreBox.setTotalAmount();
		mScoreBox.setBetAmountText();
	}
	/**
	 * To undo last bet for particular user.
	 */
	private void undoLastChips() {
		if(GameManager.isSoundEnable) {
			mAudioManager.reloadChipsSound.play();
		}
		// Removes only the newest chip, the last in chipsList, and moves its amount from betAmount
		// back to totalAmount. When it was the only chip, the replay button returns to disabled
		// tile 2.
		int listSize = chipsList.size();
		if (listSize > 0) {
			Chips mChipsObj = chipsList.get(listSize - 1);
			betAmount = betAmount - mChipsObj.getChipsAmount();
			totalAmount = totalAmount + mChipsObj.getChipsAmount();

			chipsList.remove(mChipsObj);
			mGameScene.unregisterTouchArea(mChipsObj);
			safelyRemoveSprite(mChipsObj);
			mScoreBox.setTotalAmount();
			mScoreBox.setBetAmountText();

			if (listSize == 1) {
				replayBtnSprite.setCurrentTileIndex(2);
			}
		}

	}
	/**
	 * Detaches through runOnUpdateThread, so the child list changes on the engine's update thread
	 * and not during the current touch or update pass.
	 */
	private void safelyRemoveSprite(final Sprite objectSprite) {
		roulette.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				detachChild(objectSprite);
			}
		});
	}
	/**
	 * To clear all chips for particular user.
	 */
	private void clearAllChips() {
		// Refunds every chip on the table. A chip covering exactly one cell first resets that
		// cell's data. Each chip then loses its animations and touch area and is detached. The
		// summed amount goes back into totalAmount before the chip choices are checked against the
		// new balance. chipsList is cleared only after the loop, because the loop walks it.
		long betAmount = 0;
		for (Chips chips : chipsList) {
			if (chips.getSelectedCellList().size() == 1) {
				chips.getSelectedCellList().get(0).setInitialCellData();
			}
			chips.clearEntityModifiers();
			betAmount = betAmount + chips.getChipsAmount();
			mGameScene.unregisterTouchArea(chips);
			chips.detachSelf();
		}
		this.betAmount = 0;
		mScoreBox.setBetAmountText();
		totalAmount += betAmount;
		mScoreBox.setTotalAmount();
		mScoreBox.setResultBaseAmount();
		resetChipsOnTotalAmount();
		chipsList.clear();
	}

	/** Add the Chips to the taskbar. */
	private void addTaskBarChips() {
		// Lays five chip choices across the bar, starting 10.75% of the bar's width left of its
		// center and stepping by 0.875 of a chip's width. Each sprite's tag, 0 to 4, becomes
		// selectedChipsColor, and its user data holds its price label. The label Text has no user
		// data, which is how other loops tell chip sprites from labels.
		float x = taskBarSprite.getX() - (taskBarSprite.getWidth() * 0.1075f);
		AnimatedSprite chipsSprite;
		Entity chipsTextEntity;
		final Entity chipsEntity = new Entity();
		for (int Count = 0; Count < 5; Count++) {
			final ITiledTextureRegion mITiledTextureRegion = mTextureManager.chipsTileRegionList.get(Count);
			chipsSprite = new AnimatedSprite(x, taskBarSprite.getY(),mITiledTextureRegion.deepCopy(),mVertexBufferObjectManager) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// A down is taken only if the chip is not disabled (tile 2) and its group is
					// visible, since hiding a group leaves its touch areas registered.
					if (pSceneTouchEvent.isActionDown()) {
						if (this.getCurrentTileIndex() != 2 && this.getParent().isVisible()) {
							isButtonDown = true;
							selectedChipsColor = this.getTag();
							resetAllOtherChips();
							this.setCurrentTileIndex(1);
							chipsPrice = this.getUserData().toString();
							return true;
						}
					}
					return false;
				}
			};
			if (Count == 0) {
				chipsSprite.setCurrentTileIndex(1);
				// To store which chip is clicked, for now by default first
				// chip is clicked
				chipsPrice = "1";
			}
			chipsSprite.setTag(Count);
			chipsEntity.attachChild(chipsSprite);
			
			chipsTextEntity = new Text(chipsSprite.getX(), chipsSprite.getY(), mTextureManager.chipsAmountFont,CHIPS_PRICE[Count],new TextOptions(HorizontalAlign.LEFT),mVertexBufferObjectManager);
			
			chipsEntity.attachChild(chipsTextEntity);
			chipsSprite.setUserData(CHIPS_PRICE[Count]);
			x += (chipsSprite.getWidth() * 0.875f);
		}

		attachChild(chipsEntity);
		entityList.add(chipsEntity);
		// Group 0 is the only group added, so this sets the first affordability tiles and
		// registers the chips for touch.
		registerTouchForEntity(entityList.get(0));
	}

	/** Add the Chips to the scene. */
	private void addChips(float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// An empty chipsList marks the first chip of a new round, so the bet total and the last
		// result on the score box are reset before it is placed.
		if (chipsList.isEmpty()) {
			betAmount = 0;
			// clear the total bet amount
			mScoreBox.setBetAmountText();
			// clear the last win amount
			mScoreBox.setResultBaseAmount();
		}
		final ITextureRegion mTextureRegion = mTextureManager.gameChipsRegionList.get(selectedChipsColor);
		// The new chip starts at the touch point with the chosen colour's texture and the chosen
		// price label. It becomes mCurrentChips and is appended to chipsList, so the newest chip
		// is last. Every cell is then handed the chip.
		mCurrentChips = new Chips(pTouchAreaLocalX, pTouchAreaLocalY,mTextureRegion, mTextureManager,mVertexBufferObjectManager, roulette,this,mGameScene);
		
		mCurrentChips.setTouchDown(true);
		mCurrentChips.setChipsPrice(chipsPrice);
		mGameScene.registerTouchArea(mCurrentChips);
		replayBtnSprite.setCurrentTileIndex(0);
		attachChild(mCurrentChips);
		chipsList.add(mCurrentChips);
		for (BaseCell cell : mCellCategory.mBaseCellList) {
			cell.setChips(mCurrentChips);
		}
	}

	/**
	 * To register entity to touch area.
	 */
	private void registerTouchForEntity(Entity entity) {
		// Shows the group and sets each chip sprite's tile from the balance: tile 2 if its base
		// price exceeds totalAmount, 1 if it equals the price of the chosen chip, otherwise 0.
		// Example: when totalAmount is below the price for "25", that chip gets tile 2 and its
		// handler ignores downs.
		entity.setVisible(true);
		for (int j = 0; j < entity.getChildCount(); j++) {
			IEntity chipsSprite = entity.getChildByIndex(j);
			if (chipsSprite.getUserData() != null) {
				AnimatedSprite chips = (AnimatedSprite) chipsSprite;
				double chipsPrice = GameManager.getChipsBasePrice(chips.getUserData().toString());
				if (chipsPrice > totalAmount) {
					chips.setCurrentTileIndex(2);
				} else if (chipsPrice == GameManager.getChipsBasePrice(this.chipsPrice)) {
					chips.setCurrentTileIndex(1);
				} else {
					chips.setCurrentTileIndex(0);
				}
				mGameScene.registerTouchArea(chips);
			}
		}
	}

	/**
	 * To unregister entity touch area.
	 */
	private void unregisterTouchForEntity() {
		// Only hides the groups; touch areas stay registered, and the chip handler's visibility
		// check is what blocks them.
		for (int i = 0; i < entityList.size(); i++) {
			Entity entity = entityList.get(i);
			entity.setVisible(false);
		}
	}

	/**
	 * Reset the chips based on total amount.
	 */
	public void resetChipsOnTotalAmount() {
		// Called after balance changes, so choices the player can no longer afford turn disabled
		// and affordable ones come back.
		unregisterTouchForEntity();
		registerTouchForEntity(entityList.get(limitCounter));
	}

	/** Reset all other Chips to the scene. */
	private void resetAllOtherChips() {
		// Clears the selected tile from every chip choice before the touched one is set to 1;
		// disabled tile 2 chips keep their tile.
		for (int i = 0; i < entityList.size(); i++) {
			Entity entity = entityList.get(i);
			for (int j = 0; j < entity.getChildCount(); j++) {
				IEntity chipsSprite = entity.getChildByIndex(j);
				if (chipsSprite.getUserData() != null) {
					AnimatedSprite chips = (AnimatedSprite) chipsSprite;
					if (chips.getCurrentTileIndex() != 2) {
						chips.setCurrentTileIndex(0);
					}
				}
			}
		}
	}

	/** Add the Wheel data. */
	private void addWheelData() {
		final ITextureRegion mTextureRegion = mTextureManager.wheelContainerRegion;
		// The wheel frame sits left of the screen, at minus 55.5% of its own width, out of view
		// until the container slides. The Wheel is centered on the frame.
		final float x = -(mTextureRegion.getWidth() * 0.555f);
		final float y = 0.5f * Constants.CAMERA_HEIGHT;
		final Sprite wheelSprite = new Sprite(x, y, mTextureRegion.deepCopy(), mVertexBufferObjectManager);
		// The frame never animates, so its updates are skipped.
		wheelSprite.setIgnoreUpdate(true);
		attachChild(wheelSprite);

		/** addWheel */
		final ITextureRegion mITextureRegion = mTextureManager.wheelRegion;
		mWheel = new Wheel(wheelSprite.getX(), wheelSprite.getY(), mITextureRegion,mVertexBufferObjectManager,mAudioManager);
		attachChild(mWheel);

		/** addBall */
		addBall();
	}

	/** Add the Ball to the wheel object . */
	private void addBall() {
		// Ball coordinates are local to the wheel, which is its parent, so half the wheel's scaled
		// size puts it at the wheel's center and it turns with the wheel.
		final float x = mWheel.getWidthScaled() * 0.5f;
		final float y = mWheel.getHeightScaled() * 0.5f;
		final ITextureRegion mTextureRegion = mTextureManager.ballRegion;
		mBall = new Ball(x, y, mTextureRegion,mVertexBufferObjectManager,mAudioManager);
		mWheel.attachChild(mBall);
	}
	/**
	 * Animation for auto rotate camera and start ball rolling.
	*/
	public void moveLeftModifier() {
		// Runs once per spin: isMoveLeftModifier blocks repeats until moveRightModifier's finish
		// clears it. It copies chipsList into betChipsList for undoLastBet and removes the marker
		// chip. It then discards the first chip that never consumed money and disables replay.
		// Last, it slides the container's x to 0.8 screen widths over one second, bringing the
		// wheel into view.
		if(!isMoveLeftModifier) {
			((SingleSceneSplitScreenEngine) roulette.getEngine()).setViewSecondCamera(false);
			isAnimationRunning = true;
			isMoveLeftModifier = true;
			betChipsList.clear();
			for (Chips mChips : chipsList) {
				betChipsList.add(mChips);
			}
			replayBtnSprite.setCurrentTileIndex(0);
			removeDummyChips();
			
			// Only one chip that did not consume money is removed; the break right after the
			// removal also keeps the for-each from going on over the changed list.
			for(Chips mChips : chipsList) {
				if(!mChips.isConsumeMoney()) {
					mChips.removeChips();
					chipsList.remove(mChips);
					break;
				}
			}
			
			replayBtnSprite.setCurrentTileIndex(2);
			// When the slide starts, the countdown stops and the wheel and ball start turning.
			// When it ends, the play button resets and isBallRolling turns true, which makes
			// onSceneTouchEvent ignore every touch until moveRightModifier clears it.
			registerEntityModifier(new MoveXModifier(1f, this.getX(),Constants.CAMERA_WIDTH * 0.80f,new IEntityModifier.IEntityModifierListener() {

				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {
					if(timerText != null && timerText.hasParent()) {
						timerText.stopTimer();
					}
					mWheel.rotateWheel(roulette);
					mBall.rotateBall(Container.this, mWheel);
				}

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
					playBtnSprite.setCurrentTileIndex(0);
					setBallRolling(true);
					isAnimationRunning = false;
				}
			}) {
				@Override
				protected void onManagedUpdate(float pSecondsElapsed,IEntity pEntity) {
					// The camera is updated on each step of the slide, with a fixed 0.1 passed as
					// elapsed time.
					roulette.getEngine().getCamera().onUpdate(.1f);
					super.onManagedUpdate(pSecondsElapsed, pEntity);
				}
			});
		}
	}
	
	/**
	 * Animation for auto rotate camera and start wheel and ball rolling.
	 */
	public void moveRightModifier() {
		// Runs once per result. It slides the container back by 0.8 screen widths, hiding the
		// marker chip and restarting the countdown as it starts. At the end it resets wheel and
		// ball rotation, clears the spin flags so moveLeftModifier can run again, pays out,
		// animates chips and saves the balance.
		if(!isMoveRightModifier) {
			isAnimationRunning = true;
			isMoveRightModifier = true;
	
			this.registerEntityModifier(new MoveXModifier(1f, this.getX(),this.getX() - Constants.CAMERA_WIDTH * 0.80f,new IEntityModifier.IEntityModifierListener() {
	
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier,final IEntity pItem) {
					clearDummyChips();
					if(timerText != null && timerText.hasParent()) {
						timerText.startTimer(Container.this);
					}
				}
	
				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
					isAnimationRunning = false;
					isMoveRightModifier = false;
					isMoveLeftModifier = false;
					mBall.setRotation(0f);
					mBall.setAnchorCenterY(-11f);
					mWheel.clearEntityModifiers();
					mWheel.setRotation(0f);
					setBallRolling(false);
					((SingleSceneSplitScreenEngine) roulette.getEngine()).setViewSecondCamera(false);
					
					final WinLoseDialogBox mWinLoseDialogBox = new WinLoseDialogBox(mTextureManager,Container.this,mGameScene,roulette);
					
					// The bet left totalAmount when chips were placed, so only winTotalAmount is
					// added back and the net shown is measured against betAmount. Example: bet 30
					// and win total 70, with a smaller loss total, adds 70 and shows a win of 40.
					// Bet 30 and win total 10, not above the loss total, adds 10 and shows a loss
					// of 20.
					if(BetCalculation.winTotalAmount > BetCalculation.lossTotalAmount) {
						totalAmount = totalAmount + BetCalculation.winTotalAmount;
						mScoreBox.setTotalAmount();
						mScoreBox.setWinText(BetCalculation.winTotalAmount - betAmount);
						mWinLoseDialogBox.setWinText(BetCalculation.winTotalAmount - betAmount);
					} else {
						totalAmount = totalAmount + BetCalculation.winTotalAmount;
						mScoreBox.setTotalAmount();
						mScoreBox.setLossText(betAmount - BetCalculation.winTotalAmount);
						mWinLoseDialogBox.setLossText(betAmount - BetCalculation.winTotalAmount);
					}
					// Losing chips are removed first, so winChipsAnimation only sees chips that
					// earned money.
					lostChipsAnimation();
					winChipsAnimation();
					mGameScene.setChildScene(mWinLoseDialogBox, false, true, true);
					// The balance is saved as a whole number, dropping any fraction; the chip
					// choices are then checked against it.
					mDataManager.setTotalAmount((long)totalAmount);
					resetChipsOnTotalAmount();
					
					Roulette.self.isPaid = true;
					// Counts spins on the activity; the ad choice below runs on the UI thread.
					Roulette.self.numOfSpin = Roulette.self.numOfSpin +1;
					Roulette.self.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							if((Roulette.self.numOfSpin % Roulette.ADMOB_TIMER_SHOW) == 0) {
								// Show an interstitial every ADMOB_TIMER_SHOW spins
								Roulette.self.admobInterstitial();
							} else {
								// Otherwise a 30% chance of a video interstitial
								if(Random.random.nextInt(100) < 30) {
									Roulette.self.admobInterstitialVideo(false);
								}
							}
						}
					});
				}
			}) {
				@Override
				protected void onManagedUpdate(float pSecondsElapsed,IEntity pEntity) {
					roulette.getEngine().getCamera().onUpdate(.1f);
					super.onManagedUpdate(pSecondsElapsed, pEntity);
				}
			});
		}
	}
	/**
	 * Add the given amount to the total amount.
	 * 
	 * @param amount
	 */
	public void addChips(long amount) {
		// Unlike placing a chip, this adds straight to the balance and saves it at once, truncated
		// to a whole number.
		totalAmount +=amount;
		mScoreBox.setTotalAmount();
		mDataManager.setTotalAmount((long) totalAmount);		
	}
	
	private void clearDummyChips() {
		// Hides, without detaching, the first child sprite whose user data equals the marker tag,
		// and stops there.
		for(int i = 0; i < this.getChildCount(); i++) {
			if(this.getChildByIndex(i) instanceof Sprite) {
				Sprite mSprite =(Sprite) this.getChildByIndex(i);
				if(mSprite.getUserData()!= null && mSprite.getUserData().toString().equals(Constants.DUMMY_CHIPS)) {
					mSprite.setVisible(false);
					return;
				}
			}
		}
	}
	
	/**
	 * Walks by index so chips can be removed mid-loop. After removing a chip that did not earn
	 * money, size and i both step back, so the next chip, now at the same index, is not skipped.
	 * Each such chip plays the loss sound and shrinks away.
	 */
	private void lostChipsAnimation() {
		int size = chipsList.size();
		for(int i = 0; i < size; i++) {
			Chips chips = chipsList.get(i);
			if(!chips.isEarnMoney()) {
				if(GameManager.isSoundEnable) {
					mAudioManager.chipsLossSound.play();
				}
				chips.scaleDownAnimaton();
				chipsList.remove(chips);
				size--;
				i--;
			}
		}
	}
	
	public void addDummyChips(Chips mChips) {
		// Puts a touchless copy of the given chip, in the chosen colour, at its position, tagged
		// with the marker user data that clearDummyChips looks for.
		final ITextureRegion mTextureRegion = mTextureManager.gameChipsRegionList.get(selectedChipsColor);
		dummyChipsSprite = new Sprite(mChips.getX(),mChips.getY(), mTextureRegion.deepCopy(), mVertexBufferObjectManager);
		dummyChipsSprite.setUserData(Constants.DUMMY_CHIPS);
		attachChild(dummyChipsSprite);
	}
	
	public void removeDummyChips() {
		// Detaches on the update thread, and only while the marker is still attached.
		if(dummyChipsSprite != null && dummyChipsSprite.hasParent()) {
			roulette.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					dummyChipsSprite.detachSelf();
				}
			});
		}
	}
	/**
	 * For winning animation.
	 */
	private void winChipsAnimation() {
		// For each chip left after lostChipsAnimation, a copy starts 50 above it and loops 5 times
		// through a quarter-second drop of 50 while scaling from 0.5 to 1, about 1.25 seconds in
		// all, with the win sound at the start. When the loops end, the copy is detached and the
		// chip shrinks on the update thread. chipsList is cleared right after the animations are
		// set up, so clearHeaderTexts sees no chips.
		final int WIN_ANIMATION_AMOUNT = 5;
		final ITextureRegion mTextureRegion = mTextureManager.gameChipsRegionList.get(selectedChipsColor);
		for(int i = 0; i < chipsList.size(); i++) {
			final Chips chips = chipsList.get(i);
			final Sprite chipsAnimatedSprite = new Sprite(chips.getX(),chips.getY() + 50f, mTextureRegion.deepCopy(), mVertexBufferObjectManager);
			attachChild(chipsAnimatedSprite);
			
			LoopEntityModifier loopEntityModifier = new LoopEntityModifier(new ParallelEntityModifier(new MoveYModifier(.25f,chipsAnimatedSprite.getY(),chipsAnimatedSprite.getY() - 50f), new ScaleModifier(0.25f,0.5f,1f)), WIN_ANIMATION_AMOUNT, new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {
						if(GameManager.isSoundEnable) {
							mAudioManager.chipsWonSound.play();
						}
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
						roulette.runOnUpdateThread(new Runnable() {
							
							@Override
							public void run() {
								chipsAnimatedSprite.clearEntityModifiers();
								chipsAnimatedSprite.detachSelf();
								chips.scaleDownAnimaton();
								chipsList.remove(chips);
							}
						});	
					}
				}
			);
			chipsAnimatedSprite.registerEntityModifier(loopEntityModifier);
		}
		chipsList.clear();
		clearHeaderTexts();
	}
	
	private void clearHeaderTexts() {
		// scanOtherChips first updates headers against the remaining chips. When no chips remain,
		// every header is detached and dropped, walking backwards so removal by index never shifts
		// entries still to visit.
		scanOtherChips();
		if(chipsList.size() == 0) {
			for(int i = chipsAmountTextList.size() - 1; i >= 0; i--) {
				safelyRemoveText(chipsAmountTextList.get(i));
				chipsAmountTextList.remove(i);
			}
			chipsAmountTextList.clear();
		}
	}
	
	private void safelyRemoveText(final Text objectText) {
		// Text counterpart of safelyRemoveSprite, detaching on the update thread.
		roulette.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				detachChild(objectText);
			}
		});
	}
	/**
	 * Display the last winning numbers.
	 * 
	 * @param number
	 * @param i index of the winning slot, decides the text colour
	 */
	public void setSelectedNumberText(int number,int i) {
		// Records a result and refreshes the history grid. x ends at width minus 30 minus 30 for
		// each stored result. The colour comes from i: even i is red and odd i black, and a "0" or
		// "00" text turns white; i of 19 shows "00". The newest ten results are then copied into
		// the grid rows, newest in row 0. Example: after results 7 then 12, row 0 shows 12 and row
		// 1 shows 7.
		float x = Constants.CAMERA_WIDTH - 30f;
		final float y = Constants.CAMERA_HEIGHT - 10;
		
		selectedNumberList.add(number);

		final int listSize = selectedNumberList.size();
		
		for(int index = 0; index < listSize; index++) {
			x -= 30f;
		}
		// The history Text has room for 4 characters; it is kept in selectedNumberTextList, and
		// its text and colour are copied into the grid.
		final Text selectedNumberText = new Text(x, y, mTextureManager.selectNumberFont,String.valueOf(number), 4,mVertexBufferObjectManager);
		
		if (i == 19 ) {
			selectedNumberText.setText("00");
		} 
		
		selectedNumberTextList.add(selectedNumberText);

		// The colour follows the parity of i, not of the number.
		if(i%2 == 0) {
			//To make RED or BLACK text for prev winining number
			selectedNumberText.setColor(Color.RED);
		} else {
			selectedNumberText.setColor(Color.BLACK);
		}
		
		if(selectedNumberText.getText().equals("0") || selectedNumberText.getText().equals("00")) {
			selectedNumberText.setColor(Color.WHITE);
		}
		
		for(int index = 0; index < listSize; index++) {
			// Only ten rows exist, one per slot in each colour list, so older results stay in the
			// lists but are not shown. Each row shows the slot of the matching colour and hides
			// the other two.
			if(index < selectedNumberBlackTextList.size()) {
				if(selectedNumberTextList.get(listSize - 1 - index).getColor().equals(Color.RED)) {
					selectedNumberRedTextList.get(index).setText(selectedNumberTextList.get(listSize - 1 - index).getText());
					selectedNumberRedTextList.get(index).setVisible(true);
					selectedNumberWhiteTextList.get(index).setVisible(false);
					selectedNumberBlackTextList.get(index).setVisible(false);
				} else if(selectedNumberTextList.get(listSize - 1 - index).getColor().equals(Color.BLACK)) {
					selectedNumberBlackTextList.get(index).setText(selectedNumberTextList.get(listSize - 1 - index).getText());
					selectedNumberBlackTextList.get(index).setVisible(true);
					selectedNumberWhiteTextList.get(index).setVisible(false);
					selectedNumberRedTextList.get(index).setVisible(false);
				} else if(selectedNumberTextList.get(listSize - 1 - index).getColor().equals(Color.WHITE)) {
					selectedNumberWhiteTextList.get(index).setText(selectedNumberTextList.get(listSize - 1 - index).getText());
					selectedNumberWhiteTextList.get(index).setVisible(true);
					selectedNumberBlackTextList.get(index).setVisible(false);
					selectedNumberRedTextList.get(index).setVisible(false);
				}
			}
		}
		
		makeCellSelection(number);
		// Passes the number, i and the live chipsList to BetCalculation; moveRightModifier later
		// reads BetCalculation.winTotalAmount and lossTotalAmount.
		BetCalculation.calculateEarningAmount(number,i,chipsList);
	}

	/**
	 * Highlights the first cell whose user data equals the number as a string with a cell-sized
	 * overlay. A one-shot timer unregisters itself and removes the overlay after 5 seconds.
	 */
	private void makeCellSelection(int number) {
		for(final BaseCell cell : mCellCategory.mBaseCellList) {
			if(cell.getUserData().equals(String.valueOf(number))) {
				final Sprite cellSprite = new Sprite(cell.getX(), cell.getY(), cell.getWidth(),cell.getHeight(), mTextureManager.selectedRegion.deepCopy(),mVertexBufferObjectManager);
				attachChild(cellSprite);
				registerUpdateHandler(new TimerHandler(5, new ITimerCallback() {
					
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						unregisterUpdateHandler(pTimerHandler);
						cellSprite.detachSelf();
					}
				}));
				break;
			}
		}
	}
	
	/**
	 * Ignores every touch while the ball rolls. A down starts a new chip at the touch point, shows
	 * the zoom camera and clears isButtonDown so the chip can be dragged. A move drags the carried
	 * chip at full scale, and the zoom camera follows the finger unless the chip reports an area
	 * touch. In that case a chip-to-finger distance over 25 calls applyTouchDefaults. An up drops
	 * the carried chip.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if(!isBallRolling()) {
			if (pSceneTouchEvent.isActionDown()) {
				isButtonDown = false;
				((SingleSceneSplitScreenEngine) roulette.getEngine()).setViewSecondCamera(true);
				addChips(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				isExecuteUpdate = true;
				return true;
			} else if (pSceneTouchEvent.isActionMove()) {
				if (mCurrentChips != null && !isButtonDown) {
					if (mCurrentChips.isTouchDown()) {
						isExecuteUpdate = true;
						mCurrentChips.setScale(1f);
						mCurrentChips.setPosition(pSceneTouchEvent.getX(),pSceneTouchEvent.getY());
						if(!mCurrentChips.isAreaTouchDown()) {
							((SingleSceneSplitScreenEngine) roulette.getEngine()).getSecondCamera().setCenter(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
						} else {
							if (calculateChipsDistance(mCurrentChips.getX(),mCurrentChips.getY(), pSceneTouchEvent.getX(),pSceneTouchEvent.getY()) > 25) {
								applyTouchDefaults();
							} 
						}
						return true;
					}
				}
			} else if (pSceneTouchEvent.isActionUp()) {
				if (mCurrentChips != null) {
					applyTouchDefaults();
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Amount headers: black labels over stacks of nearby chips, each showing the sum of the chips
	 * within Constants.DISTANCE_LIMIT of it.
	 */
	private ArrayList<Text> chipsAmountTextList;
	
	/**
	 * Sums the carried chip and every earlier chip within DISTANCE_LIMIT of it, taking the last
	 * entry of chipsList as the carried chip; hence the start at countSize - 2. Any header near
	 * the chip is raised 5 above it in z order and shows the sum, and if none is near a new one is
	 * made. Example: a 5 chip dropped next to a 10 chip makes the header read 15.
	 */
	public void setChipsAmountHeader() {
		int countSize = chipsList.size();
		int chipsAmountSize = chipsAmountTextList.size();
		if(mCurrentChips != null) {
			long chipsAmount = mCurrentChips.getChipsAmount();
			for(int index =  countSize - 2; index >= 0; index--) {
				if(calculateChipsDistance(mCurrentChips.getX(),mCurrentChips.getY(), chipsList.get(index).getX(),chipsList.get(index).getY()) < Constants.DISTANCE_LIMIT) {
					chipsAmount = chipsAmount + chipsList.get(index).getChipsAmount();
				}
			}
			if(chipsAmountSize == 0) {
				createNewChipsHeaderText(chipsAmount);
			} else {
				boolean createNew = true;
				for(int i = 0; i < chipsAmountSize; i++) {
					if(calculateChipsDistance(mCurrentChips.getX(),mCurrentChips.getY(), chipsAmountTextList.get(i).getX(),chipsAmountTextList.get(i).getY()) < Constants.DISTANCE_LIMIT) {
						chipsAmountTextList.get(i).setZIndex(mCurrentChips.getZIndex() + 5);
						// sortChildren applies the new z-index, so the header draws above the
						// chip.
						sortChildren();
						chipsAmountTextList.get(i).setText(String.valueOf(chipsAmount));
						createNew = false;
					}
				}
				if(createNew) {
					createNewChipsHeaderText(chipsAmount);
				}
				scanOtherChips();
			}
		}
	}
	
	/**
	 * Walks headers from the end, so removing one does not shift those still to visit; headers
	 * made by placeNewChipsHeaders are appended and are not visited in the same pass. Example: if
	 * the only chip under a header is undone, that header is detached, and any chip then left with
	 * no header nearby gets one.
	 */
	private void scanOtherChips() {
		// Update each header with the sum of the chips under it, drop headers without chips
		for(int headerIndex = chipsAmountTextList.size() - 1; headerIndex >= 0; headerIndex--) {
			long chipsAmount = 0;
			boolean hasChips = false;	
			
			for(int chipsIndex = 0; chipsIndex < chipsList.size(); chipsIndex++) {
				if(calculateChipsDistance(chipsList.get(chipsIndex).getX(), chipsList.get(chipsIndex).getY(),chipsAmountTextList.get(headerIndex).getX(),chipsAmountTextList.get(headerIndex).getY()) < Constants.DISTANCE_LIMIT) {
					chipsAmount = chipsAmount + chipsList.get(chipsIndex).getChipsAmount();
					hasChips = true;
				}
			}
			if(!hasChips) {
				safelyRemoveText(chipsAmountTextList.get(headerIndex));
				chipsAmountTextList.remove(headerIndex);	
				placeNewChipsHeaders();
			} else {
				chipsAmountTextList.get(headerIndex).setText(String.valueOf(chipsAmount));
			}
		}
	}
	
	/**
	 * Gives each chip with no header within DISTANCE_LIMIT a new header showing its own amount.
	 * Later chips are checked against headers just added, so chips in one stack end up sharing a
	 * single header.
	 */
	private void placeNewChipsHeaders() {
		for(int i = 0; i < chipsList.size(); i++) {
			boolean alreadyExist = false;
			for(int j = chipsAmountTextList.size() - 1; j >= 0; j--) {
				if(calculateChipsDistance(chipsList.get(i).getX(),chipsList.get(i).getY(),chipsAmountTextList.get(j).getX(),chipsAmountTextList.get(j).getY()) < Constants.DISTANCE_LIMIT) {
					alreadyExist = true;
					break;
				}
			}
			if(!alreadyExist) {
				createNewChipsHeaderText(chipsList.get(i).getChipsAmount(),chipsList.get(i));
			}
		}
	}
	
	/**
	 * Makes a header at the carried chip, shifted left by a tenth of its own width, with room for
	 * 6 characters and drawn 5 above the chip in z order; mCurrentChips must not be null.
	 */
	private void createNewChipsHeaderText(long chipsAmount) {
		Text chipsAmountText = new Text(mCurrentChips.getX(),mCurrentChips.getY(), mTextureManager.chipsAmountFont,String.valueOf(chipsAmount),6,mVertexBufferObjectManager);
		chipsAmountText.setX(chipsAmountText.getX() - chipsAmountText.getWidth() * 0.1f);
		chipsAmountText.setHorizontalAlign(HorizontalAlign.CENTER);
		
		chipsAmountText.setColor(Color.BLACK);
		attachChild(chipsAmountText);
		chipsAmountText.setZIndex(mCurrentChips.getZIndex() + 5);
		sortChildren();
		chipsAmountTextList.add(chipsAmountText);
	}
	
	/**
	 * Same as the one-argument version, but placed at and layered above the given chip.
	 */
	private void createNewChipsHeaderText(long chipsAmount,Chips mChips) {
		Text chipsAmountText = new Text(mChips.getX(),mChips.getY(), mTextureManager.chipsAmountFont,String.valueOf(chipsAmount),6,mVertexBufferObjectManager);
		chipsAmountText.setX(chipsAmountText.getX() - chipsAmountText.getWidth() * 0.1f);
		chipsAmountText.setHorizontalAlign(HorizontalAlign.CENTER);
		
		chipsAmountText.setColor(Color.BLACK);
		attachChild(chipsAmountText);
		chipsAmountText.setZIndex(mChips.getZIndex() + 5);
		sortChildren();
		chipsAmountTextList.add(chipsAmountText);
	}
	
	/**
	 * Straight-line distance, compared against DISTANCE_LIMIT to decide which chips and headers
	 * share a stack.
	 */
	private float calculateChipsDistance(float x1, float y1, float x2, float y2) {
		return (float) Math.sqrt((x1-x2) * (x1-x2) + (y1-y2) * (y1-y2));
	}

	/**
	 * Common end of a touch: hides the zoom camera and, unless a button took the touch, drops the
	 * carried chip. Buttons set isButtonDown, so their own up never drops a chip.
	 */
	public void applyTouchDefaults() {
		((SingleSceneSplitScreenEngine) roulette.getEngine()).setViewSecondCamera(false);
		if (!isButtonDown && mCurrentChips != null) {
			decreaseChipsAmount();
		}
	}

	/**
	 * Decrease user selected amount.
	 */
	private void decreaseChipsAmount() {
		// Drops the carried chip after moveChipsToCenter snaps it to its cells. With no cell
		// selected, its amount is refunded if it had consumed money; it then leaves chipsList and
		// touch, headers are rescanned and it shrinks away. On a cell, only the put sound plays.
		// Either way the chip stops following touch, and isExecuteUpdate clears so onManagedUpdate
		// switches back.
		moveChipsToCenter();
		// if no cell is selected reset all data.(If chips is not on cell then
		// it will be reset)
		if (selectedCellList.size() == 0) {
			if(mCurrentChips.isConsumeMoney()) {
				betAmount = betAmount - mCurrentChips.getChipsAmount();
				mScoreBox.setBetAmountText();
				totalAmount = totalAmount + mCurrentChips.getChipsAmount();
				mScoreBox.setTotalAmount();
				resetChipsOnTotalAmount();
			}
			
			mGameScene.unregisterTouchArea(mCurrentChips);
			chipsList.remove(mCurrentChips);
			if (chipsList.size() == 0) {
				// With no chips left, the replay button goes to the disabled tile 2.
				replayBtnSprite.setCurrentTileIndex(2);
			}
			scanOtherChips();
			mCurrentChips.scaleDownAnimaton();
		} else {
			if(GameManager.isSoundEnable) {
				mAudioManager.putChipsSound.play();
			}
		}
		mCurrentChips.setTouchDown(false);
		isExecuteUpdate = false;
	}

	/**
	 * Check for wrong cell selection.
	 */
	private void checkForWrongCell() {
		// While isParentSelected is set, drops non-activated cells from the selection. size and i
		// step back after each removal, so the cell shifted into the same index is still checked.
		if (isParentSelected) {
			for (int i = 0, size = selectedCellList.size(); i < size; i++) {
				BaseCell cell = selectedCellList.get(i);
				if (!cell.isActivated()) {
					selectedCellList.remove(cell);
					size--;
					i--;
				}
			}
		}
	}
	
	/**
	 * Move the current chips to the center of the selected cells.
	 */
	public void moveChipsToCenter() {
		// Chooses the landing point from the number of covered cells after wrong ones are dropped.
		// None sets isMoveCenter, so onManagedUpdate retries each frame. One cell takes the chip
		// to its center and stores the chip in that cell. Two or four cells take it to a midpoint,
		// and three to a street position. Five or more only scale the chip and record the cells.
		if (mCurrentChips != null) {
			checkForWrongCell();

			/* move the chips to center */
			if (selectedCellList.size() == 0) {
				isMoveCenter = true;
			} else {
				isMoveCenter = false;
				mCurrentChips.setSelectedCellList(selectedCellList);
				mCurrentChips.setScale(0.75f);
				if (selectedCellList.size() == 1) {
					mCurrentChips.moveAnimation(selectedCellList.get(0).getX(),selectedCellList.get(0).getY(), 0.1f);
					selectedCellList.get(0).setHavingChips(true);
					selectedCellList.get(0).setStoredChips(mCurrentChips);
				} else if (selectedCellList.size() == 2) {
					// Cell 0 minus half the distance along the angle from cell 1 to cell 0 is the
					// midpoint. Example: cells at (100,50) and (160,50) give distance 60 and angle
					// pi, so x = 100 - 30·cos(pi) = 130 and y = 50.
					float distance = getDistanceBetweenCells(selectedCellList.get(0),selectedCellList.get(1));
					float angle = getAngleBetweenCells(selectedCellList.get(0),selectedCellList.get(1));
					float x = selectedCellList.get(0).getX()- distance * 0.5f * (float) Math.cos(angle);
					float y = selectedCellList.get(0).getY()- distance * 0.5f * (float) Math.sin(angle);
					mCurrentChips.moveAnimation(x, y, 0.1f);
				} else if (selectedCellList.size() == 3) {
					// Collects the cells of normal height. If fewer than three are found, the
					// array is refilled from the start with zero-height cells and the x offset
					// goes right instead of left. y is the midpoint of the first two array
					// entries.
					BaseCell[] streetCellList = new BaseCell[3];
					int i = 0;
					for (BaseCell cell : selectedCellList) {
						if (cell.getHeight() == Constants.NORMAL_CELL_HEIGHT) {
							streetCellList[i] = cell;
							i++;
						}
					}
					// x is the first matching cell's X shifted left by 30.15, which is half of
					// 60.3.
					float x =streetCellList[0].getX()- 30.15f;
					if (streetCellList.length > i) {
						i = 0;
						for (BaseCell cell : selectedCellList) {
							if (cell.getHeight() == Constants.ZERO_CELL_HEIGHT) {
								streetCellList[i] = cell;
								i++;
							}
						}
						x =streetCellList[0].getX()+ 30.15f;
					}
					float distance = getDistanceBetweenCells(streetCellList[0],streetCellList[1]);
					float angle = getAngleBetweenCells(streetCellList[0], streetCellList[1]);
					float y =streetCellList[0].getY()- distance * 0.5f * (float) Math.sin(angle);
					mCurrentChips.moveAnimation(x, y, 0.1f);
				} else if (selectedCellList.size() == 4) {
					// For a 2 by 2 block, the cell that differs from the first in both x and y is
					// its diagonal partner, and their midpoint is the block center. Without such a
					// cell the chip does not move.
					BaseCell[] indexOfcell = new BaseCell[2];
					indexOfcell[0] = selectedCellList.get(0);
					BaseCell mBaseCell;
					for (int i = 1; i < selectedCellList.size(); i++) {
						mBaseCell = selectedCellList.get(i);
						if (mBaseCell.getX() != indexOfcell[0].getX()
								&& mBaseCell.getY() != indexOfcell[0].getY()) {
							indexOfcell[1] = mBaseCell;
							break;
						}
					}
					if (indexOfcell[1] != null) {
						float distance = getDistanceBetweenCells(indexOfcell[0],indexOfcell[1]);
						float angle = getAngleBetweenCells(indexOfcell[0],indexOfcell[1]);
						float x = indexOfcell[0].getX()- distance * 0.5f * (float) Math.cos(angle);
						float y = indexOfcell[0].getY()- distance * 0.5f * (float) Math.sin(angle);
						mCurrentChips.moveAnimation(x, y, 0.1f);
					}
					return;
				}
			}
		}
	}

	private float getDistanceBetweenCells(BaseCell a, BaseCell b) {
		float dx = a.getX() - b.getX();
		float dy = a.getY() - b.getY();
		return (float) Math.sqrt(dx * dx + dy * dy);
	}

	private float getAngleBetweenCells(BaseCell a, BaseCell b) {
		// atan2 of the vector from b to a, in radians; moveChipsToCenter turns it back into half
		// that vector.
		float dx = a.getX() - b.getX();
		return MathUtils.atan2(a.getY() - b.getY(), dx);
	}

	public Chips getCurrentChips() {
		return mCurrentChips;
	}

	/**
	 * Makes an existing chip the carried one. Its covered cells are copied into selectedCellList,
	 * so a later drop snaps it back onto them, and every cell is handed the chip.
	 */
	public void setCurrentChips(Chips mCurrentChips) {
		this.mCurrentChips = mCurrentChips;
		selectedCellList.clear();
		for (BaseCell cell : mCurrentChips.getSelectedCellList()) {
			selectedCellList.add(cell);
		}
		for (BaseCell cell : mCellCategory.mBaseCellList) {
			cell.setChips(mCurrentChips);
		}
	}

	/**
	 * @return the isMoveCenter : chips is returning to wheel center.
	 */
	public boolean isMoveCenter() {
		return this.isMoveCenter;
	}

	/**
	 * @param isMoveCenter
	 *            : set returning to wheel center.
	 */
	public void setMoveCenter(boolean isMoveCenter) {
		this.isMoveCenter = isMoveCenter;
	}

	public void setButtonDown(boolean pButtonDown) {
		isButtonDown = pButtonDown;
	}

	/**
	 * @return the isBallRolling
	 */
	public boolean isBallRolling() {
		return isBallRolling;
	}

	/**
	 * @param isBallRolling
	 *            the isBallRolling to set
	 */
	public void setBallRolling(boolean isBallRolling) {
		this.isBallRolling = isBallRolling;
	}

	/**
	 * To show PopupDialog on button click.
	 */
	private void showPopupDialog() {
		((SingleSceneSplitScreenEngine) roulette.getEngine()).setViewSecondCamera(false);
		// The zoom camera is turned off first. setChildScene with modal update and touch pauses
		// the game scene's updates and touches while the game scene still draws behind the dialog;
		// the two dialogs below follow the same pattern.
		SettingDialog sd= new SettingDialog(mAudioManager,mTextureManager,roulette,mDataManager,mGameScene,this);
		mGameScene.setChildScene(sd, false, true, true);
	}
	
	public void showBetLimitExeedsDialog() {
		((SingleSceneSplitScreenEngine) roulette.getEngine()).setViewSecondCamera(false);
		BetLimitExceedsDialogBox mBetLimitExceedsDialogBox = new BetLimitExceedsDialogBox(mTextureManager,mGameScene,roulette);
		mGameScene.setChildScene(mBetLimitExceedsDialogBox, false, true, true);
	}
	
	public void showInsufficeintBalanceDialog() {
		((SingleSceneSplitScreenEngine) roulette.getEngine()).setViewSecondCamera(false);
		InsufficeintBalanceDialog mInsufficeintBalanceDialog = new InsufficeintBalanceDialog(mTextureManager,mGameScene,roulette);
		mGameScene.setChildScene(mInsufficeintBalanceDialog, false, true, true);
	}
	
	/**
	 * If the carried chip is still mid-touch, it is topped up through
	 * increaseChipAmountWithValidation and dropped first. One second later, a timer that
	 * unregisters itself refreshes the chip's amount header, marks the chip touched up and opens
	 * the confirm dialog, which receives this container.
	 */
	public void showConfirmSpinDialog() {
		if(mCurrentChips != null && !mCurrentChips.isTouchUp()) {
			mCurrentChips.increaseChipAmountWithValidation();
			applyTouchDefaults();
		}
		registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {
			
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				unregisterUpdateHandler(pTimerHandler);
				if(mCurrentChips != null) {
					setChipsAmountHeader();
					mCurrentChips.setTouchUp(true);
				}
				((SingleSceneSplitScreenEngine) roulette.getEngine()).setViewSecondCamera(false);
				ConfirmSpinDialogBox mConfirmSpinDialogBox = new ConfirmSpinDialogBox(mTextureManager,mGameScene,roulette,Container.this);
				mGameScene.setChildScene(mConfirmSpinDialogBox, false, true, true);
			}
		}));
	}
	
	/**
	 * Returns the live list, so a caller's changes alter the table state directly.
	 */
	public ArrayList<Chips> getChipsList() {
		return chipsList;
	}

	/**
	 * Replaces the list object itself; betChipsList and the amount headers are left as they are.
	 */
	public void setChipsList(ArrayList<Chips> chipsList) {
		this.chipsList = chipsList;
	}
}
