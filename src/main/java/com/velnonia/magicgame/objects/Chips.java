/*
 * Handles a betting chip the player places on the table. A touch down on the chip makes it the
 * Container's current chip, and later moves are counted. On release, if the Container has selected
 * cells, the chip checks the balance and the 500 bet cap before moving its base price from the
 * total to the bet. Touches are ignored while the ball is rolling. Other code drives its
 * animations: a move that ends by freezing the position, or a shrink that ends in removal.
 */
package com.velnonia.magicgame.objects;

import com.velnonia.magicgame.cell.BaseCell;
import com.velnonia.magicgame.game.Container;
import com.velnonia.magicgame.game.PopUp;
import com.velnonia.magicgame.manager.GameManager;
import com.velnonia.magicgame.manager.TextureManager;
import com.velnonia.magicgame.roulette.Roulette;
import com.velnonia.magicgame.scenes.GameScene;

import java.util.ArrayList;

import org.andengine.engine.splitscreen.SingleSceneSplitScreenEngine;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

public class Chips extends Sprite {
	private String chipsPrice;
	private Roulette mRoulette;
	private VertexBufferObjectManager mVertexBufferObjectManager;
	private Container mContainer;
	private ArrayList<BaseCell> selectedCellList;
	private GameScene mGameScene;
	private TextureManager mTextureManager;

	/**
	 * Set by a touch down on this chip and cleared on touch up, so moves are only counted between
	 * the two.
	 */
	private boolean areaTouchDown;

	/**
	 * Number of accepted taps, which is also the multiplier passed to
	 * GameManager.getChipsLongPrice.
	 */
	private int tapCount = 0;
	private int moveCount = 0;
	/**
	 * A release counts as a tap only with at most this many move events, so a drag adds no money.
	 */
	private final int MOVE_LIMIT = 1;

	private long chipsAmount = 0l;

	/**
	 * Cost of one tap, taken from chipsPrice by setChipsPrice, and zero until that is called.
	 */
	private long basePrice = 0l;

	private boolean consumeMoney, earnMoney;
	private boolean touchDown;
	private boolean moved;
	private boolean isTouchUp;

	public Chips(float pX, float pY, ITextureRegion pTextureRegion,
			TextureManager textureManager,
			VertexBufferObjectManager pVertexBufferObjectManager,
			Roulette mRoulette, Container mContainer, GameScene mGameScene) {
		super(pX, pY, pTextureRegion.deepCopy(), pVertexBufferObjectManager);
		this.mVertexBufferObjectManager = pVertexBufferObjectManager;
		this.mRoulette = mRoulette;
		this.mContainer = mContainer;
		this.mGameScene = mGameScene;
		this.mTextureManager = textureManager;

		selectedCellList = new ArrayList<BaseCell>();

	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// The down event returns true to claim the touch. It also switches the split-screen engine
		// to its second camera and registers this chip with the Container.
		if (pSceneTouchEvent.isActionDown() && !mContainer.isBallRolling()) {
			areaTouchDown = true;
			touchDown = true;
			moveCount = 0;
			mContainer.setButtonDown(false);
			((SingleSceneSplitScreenEngine) mRoulette.getEngine())
					.setViewSecondCamera(true);

			mContainer.setCurrentChips(this);
			return true;

		}

		else if (pSceneTouchEvent.isActionMove() && !mContainer.isBallRolling()) {
			if (areaTouchDown) {

				moveCount++;

			}
			return false;
		}

		else if (pSceneTouchEvent.isActionUp() && !mContainer.isBallRolling()) {
			// touchDown is not cleared here, so any later release with selected cells may add to
			// the bet again.
			if (mContainer.selectedCellList.size() > 0 && touchDown) {

				increaseChipAmountWithValidation();

			}

			areaTouchDown = false;
			return false;
		}

		return false;
	}

	public void removeChips() {

		// Removal is posted to the update thread so the touch area and modifiers are not changed
		// in the middle of a frame or a touch dispatch.
		mRoulette.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				mGameScene.unregisterTouchArea(Chips.this);
				Chips.this.clearEntityModifiers();
				Chips.this.detachSelf();

			}
		});

	}

	public void increaseChipAmountWithValidation() {

		// Example: with betAmount 450 and basePrice 100, the total would be 550, which is over
		// 500, so the limit dialog shows and the chip is removed.
		if (mContainer.totalAmount >= basePrice) {

			if (mContainer.betAmount + basePrice > 500) {

				mContainer.showBetLimitExeedsDialog();
				removeChips();

			} else {

				increaseChipAmount();

			}

		} else {

			// A chip that has never been paid for is removed when the balance cannot cover it. The
			// dialog also shows for short drags of up to three moves.
			if (tapCount <= 0) {
				removeChips();
			}

			if (tapCount == 0 || moveCount <= 3) {

				mContainer.showInsufficeintBalanceDialog();

			}

		}

	}

	private void increaseChipAmount() {

		// Example: on the second accepted tap tapCount becomes 2, and chipsAmount is recomputed
		// from 2 and chipsPrice. basePrice is then moved from totalAmount to betAmount and both
		// score texts are refreshed.
		if (moveCount <= MOVE_LIMIT) {

			++tapCount;

			consumeMoney = true;
			chipsAmount = GameManager.getChipsLongPrice(tapCount, chipsPrice);
			mContainer.betAmount += basePrice;
			mContainer.mScoreBox.setBetAmountText();

			mContainer.totalAmount -= basePrice;
			mContainer.mScoreBox.setTotalAmount();
			mContainer.resetChipsOnTotalAmount();

		}

	}

	public void showPopup(String msg) {

		PopUp popUp = new PopUp(getX(), getY() + getHeight(),
				mTextureManager.popUpRegion, mVertexBufferObjectManager) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				// The popup is repositioned every frame, offset by the chip's height, so it
				// follows the chip while being a child of the Container.
				this.setPosition(Chips.this.getX(),
						Chips.this.getY() + Chips.this.getHeight());

				super.onManagedUpdate(pSecondsElapsed);
			}

		};

		popUp.showMessage(mTextureManager.selectNumberFont, msg, mRoulette);

		mContainer.attachChild(popUp);

	}

	@Override
	public void setPosition(float pX, float pY) {
		// Once moveAnimation has finished, every later position change is ignored and the chip
		// stays where it landed.
		if (!isTouchUp)
			super.setPosition(pX, pY);
	}

	public void moveAnimation(float pX, float pY, float time) {

		MoveModifier moveModifier = new MoveModifier(time, getX(), getY(), pX,
				pY, new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

						// Set before the header update so that, from this point on, setPosition no
						// longer moves the chip.
						isTouchUp = true;

						mContainer.setChipsAmountHeader();

					}
				});

		registerEntityModifier(moveModifier);

	}

	public void scaleDownAnimaton() {

		ScaleModifier scaleModifier = new ScaleModifier(0.25f, 1f, 0f,
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

						// Shrinking from scale 1 to 0 takes 0.25 seconds before the chip is
						// detached.
						removeChips();

					}
				});

		registerEntityModifier(scaleModifier);

	}

	public ArrayList<BaseCell> getSelectedCellList() {
		return selectedCellList;
	}

	public void setSelectedCellList(ArrayList<BaseCell> selectedCellList) {

		// Copies the elements into this chip's own list, so later changes to the caller's list do
		// not reach it. The getter, by contrast, returns the live list.
		this.selectedCellList.clear();

		for (BaseCell baseCell : selectedCellList) {
			this.selectedCellList.add(baseCell);
		}
	}

	public String getChipsPrice() {
		return chipsPrice;
	}

	public void setChipsPrice(String chipsPrice) {
		this.chipsPrice = chipsPrice;
		// Keeps basePrice in step with the price string used for every balance check.
		this.basePrice = GameManager.getChipsBasePrice(chipsPrice);
	}

	public long getChipsAmount() {
		return chipsAmount;
	}

	public void setChipsAmount(long chipsAmount) {
		this.chipsAmount = chipsAmount;
	}

	public boolean isConsumeMoney() {
		return consumeMoney;
	}

	public boolean isTouchDown() {
		return touchDown;
	}

	public void setTouchDown(boolean b) {
		touchDown = b;
	}

	public boolean isEarnMoney() {
		return earnMoney;
	}

	public void setEarnMoney(boolean earnMoney) {
		this.earnMoney = earnMoney;
	}

	public void setConsumeMoney(boolean b) {
		consumeMoney = b;
	}

	public boolean isMoved() {
		return moved;
	}

	public void setMoved(boolean moved) {
		this.moved = moved;
	}

	public long getBasePrice() {
		return basePrice;
	}

	public boolean isTouchUp() {
		return isTouchUp;
	}

	public void setTouchUp(boolean isTouchUp) {
		this.isTouchUp = isTouchUp;
	}

	public boolean isAreaTouchDown() {
		return areaTouchDown;
	}

	public void setAreaTouchDown(boolean areaTouchDown) {
		this.areaTouchDown = areaTouchDown;
	}
	

}
