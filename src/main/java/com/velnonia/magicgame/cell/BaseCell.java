/*
 * Base sprite for betting cells. It starts hidden, keeps a stack of chips placed on it with their
 * running amount, and lets a touch pick up the top chip again. Subclasses decide visibility in
 * onManagedUpdate and then call this version, which drops the top chip once it has been moved
 * outside the cell. Container supplies the ball-rolling state and the handling of the dummy and
 * current chip.
 */
package com.velnonia.magicgame.cell;

import com.velnonia.magicgame.game.Container;
import com.velnonia.magicgame.objects.Chips;

import java.util.ArrayList;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * This is the parent class for all category cell create empty cell which contain stored chips
 */
public class BaseCell extends Sprite {

    // =========================================================
    // Fields
    // =========================================================

    protected Container mContainer;
    /**
     * Set by the category subclasses while they are selected.
     */
    private boolean isActivated = false;
    /**
     * Cleared by a category cell while it shows this cell, so that a NormalCell skips its own
     * visibility logic.
     */
    private boolean executeManageUpdate = true;
    /**
     * Index of the top chip, kept equal to storedChipsList.size() - 1; -1 means empty.
     */
    private int storedChipsIndex = -1;
    /**
     * Changed only through setHavingChips or a reset; setStoredChips does not raise it, so callers
     * set both before touch and update logic read the list.
     */
    private boolean havingChips;
    private ArrayList<Chips> storedChipsList;
    /**
     * Chip whose position the subclasses test each frame; it must be set before the first update.
     */
    private Chips chips;
    /**
     * Raised by base price when a chip is stored and lowered by chip amount when it is removed.
     */
    private long cellAmount = 0;

    // =========================================================
    // Constructor
    // =========================================================

    public BaseCell(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, Container mContainer) {
        // Each cell gets its own deep copy of the texture region.
        super(pX, pY, pWidth, pHeight, pTextureRegion.deepCopy(), pVertexBufferObjectManager);
        this.mContainer = mContainer;
        storedChipsList = new ArrayList<Chips>();
        this.setVisible(false);

    }

    // =========================================================
    // Super Class Methods
    // =========================================================

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Touches are ignored while the ball rolls; only a down event on a cell holding chips is
        // consumed.
        if (!mContainer.isBallRolling()) {
            if (pSceneTouchEvent.isActionDown()) {

                if (havingChips) {
                    // The top chip is shown as a dummy, moved to the touch point, made current,
                    // and its amount is increased.
                    mContainer.addDummyChips(storedChipsList.get(storedChipsIndex));
                    storedChipsList.get(storedChipsIndex).setPosition(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
                    mContainer.setCurrentChips(storedChipsList.get(storedChipsIndex));
                    storedChipsList.get(storedChipsIndex).increaseChipAmountWithValidation();
                    return true;
                }
            } else if (pSceneTouchEvent.isActionMove()) {
                // Any move or release clears the dummy chip.
                mContainer.removeDummyChips();
            } else if (pSceneTouchEvent.isActionUp()) {
                mContainer.removeDummyChips();
            }
        }

        return false;
    }


    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        // Only the top chip is checked each frame. Example: with two chips the index is 1; when
        // the top chip leaves, the index becomes 0, and when the last chip leaves, it reaches -1
        // and the cell is reset.
        if (isHavingChips() && !this.contains(storedChipsList.get(storedChipsIndex).getX(), storedChipsList.get(storedChipsIndex).getY())) {

            cellAmount -= storedChipsList.get(storedChipsIndex).getChipsAmount();
            storedChipsList.remove(storedChipsIndex);
            storedChipsIndex--;
            if (storedChipsIndex < 0) {
                setInitialCellData();
            }
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    /**
     * Resets amount, index and list together so that the index stays size - 1.
     */
    public void setInitialCellData() {
        cellAmount = 0;
        storedChipsIndex = -1;
        storedChipsList.clear();
        setHavingChips(false);
    }

    // =============================================================================================
    // Getter & Setter
    // =============================================================================================

    public boolean isActivated() {
        return isActivated;
    }

    public void setActivated(boolean isActivated) {
        this.isActivated = isActivated;
    }

    public boolean isExecuteManageUpdate() {
        return executeManageUpdate;
    }

    public void setExecuteManageUpdate(boolean executeManageUpdate) {
        this.executeManageUpdate = executeManageUpdate;
    }

    public boolean isHavingChips() {
        return havingChips;
    }

    public void setHavingChips(boolean havingChips) {
        this.havingChips = havingChips;
    }

    public Chips getChips() {
        return chips;
    }

    public void setChips(Chips chips) {
        this.chips = chips;
    }

    /**
     * The base price is added on every call, but the list and index grow only for a chip not yet
     * stored; storing one chip of price 5 twice gives amount 10 and one list entry.
     */
    public void setStoredChips(Chips storedChips) {
        cellAmount += storedChips.getBasePrice();
        if (!storedChipsList.contains(storedChips)) {
            storedChipsList.add(storedChips);
            storedChipsIndex++;
        }
    }

    public long getCellAmount() {
        return cellAmount;
    }

}//end BaseCell
