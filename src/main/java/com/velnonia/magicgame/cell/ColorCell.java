/*
 * Color category cell that becomes visible and selected while the current chip's point lies inside
 * it, then shows every cell in colorSpriteList and stops their own update logic. The static
 * Container.isParentSelected lets only one category cell claim the chip at a time. This cell frees
 * the flag when the chip leaves or when updates are turned off. It adds itself to the container's
 * selectedCellList on activation and removes itself when the chip leaves.
 */
package com.velnonia.magicgame.cell;

import com.velnonia.magicgame.game.Container;

import java.util.ArrayList;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * this class activate color category when the chips entered in the corresponding cell
 */
public class ColorCell extends BaseCell {

    // =========================================================
    // Fields
    // =========================================================
    private ArrayList<BaseCell> colorSpriteList;

    // =========================================================
    // Constructor
    // =========================================================

    public ColorCell(float pX, float pY, float pWidth, float pHeight, ArrayList<BaseCell> colorSpriteList, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, Container mContainer) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager, mContainer);
        // Cells shown and frozen together with this one, held by reference.
        this.colorSpriteList = colorSpriteList;
    }

    // =========================================================
    // Super Class Methods
    // =========================================================

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        if (Container.isExecuteUpdate) {
            // Only the chip's anchor point is tested, not overlap; getChips() must be set, or this
            // call fails.
            if (this.contains(getChips().getX(), getChips().getY())) {

                // If another category already holds the flag, this cell stays inactive even with
                // the chip inside.
                if (!Container.isParentSelected) {
                    Container.isParentSelected = true;
                    if (!this.isVisible()) {
                        this.setVisible(true);
                        this.setActivated(true);
                        if (!mContainer.selectedCellList.contains(this)) {
                            mContainer.selectedCellList.add(this);
                        }
                        // Children stop their own visibility checks, so they stay shown while this
                        // cell is selected.
                        for (BaseCell colorSprite : colorSpriteList) {
                            colorSprite.setVisible(true);
                            colorSprite.setExecuteManageUpdate(false);
                        }
                    }
                }
            } else if (this.isVisible()) {
                // Undoes activation and frees the flag for other category cells.
                mContainer.selectedCellList.remove(this);
                this.setVisible(false);
                this.setActivated(false);
                for (BaseCell colorSprite : colorSpriteList) {
                    colorSprite.setVisible(false);
                    colorSprite.setExecuteManageUpdate(true);
                }
                Container.isParentSelected = false;
            }

        } else {
            // With updates off, the cell hides and frees the flag but stays in selectedCellList.
            if (this.isVisible()) {
                for (BaseCell colorSprite : colorSpriteList) {
                    colorSprite.setVisible(false);
                    colorSprite.setExecuteManageUpdate(true);
                }
                this.setVisible(false);
                this.setActivated(false);
                Container.isParentSelected = false;
            }
        }
        super.onManagedUpdate(pSecondsElapsed);
    }
}//end ColorCell
