/*
 * Range category cell that claims the shared Container.isParentSelected flag when the current
 * chip's point enters it. While it holds the claim, it stays visible and activated, sits in
 * selectedCellList, and shows every cell in rangeSpriteList with their own updates frozen. When
 * the chip leaves or updates are disabled, the children are restored and the flag is released.
 */
package com.velnonia.magicgame.cell;

import com.velnonia.magicgame.game.Container;

import java.util.ArrayList;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * this class activate range category when the chips entered in the corresponding cell
 */
public class RangeCell extends BaseCell {

	// =========================================================
	// Fields
	// =========================================================
	private ArrayList<BaseCell> rangeSpriteList;

	// =========================================================
	// Constructor
	// =========================================================

	public RangeCell(float pX,float pY,float pWidth,float pHeight,ArrayList<BaseCell> rangeSpriteList,ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, Container mContainer) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager,mContainer);
		this.rangeSpriteList = rangeSpriteList;
	}

	// =========================================================
	// Super Class Methods
	// =========================================================

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if(Container.isExecuteUpdate){

			// getChips() must be non-null here; only the chip's position point counts.
			if(this.contains(getChips().getX(), getChips().getY())){
				// A claim already held by another category cell blocks this one.
				if (!Container.isParentSelected) {
					Container.isParentSelected = true;
					if(!this.isVisible()){
							this.setVisible(true);
							this.setActivated(true);
							if(!mContainer.selectedCellList.contains(this)){
								mContainer.selectedCellList.add(this);
							}
							// Frozen children keep the visibility set here instead of running
							// their overlap checks.
							for (BaseCell rangeSprite : rangeSpriteList) {
								rangeSprite.setVisible(true);
								rangeSprite.setExecuteManageUpdate(false);
							}
					}
				}
			}else if(this.isVisible()){
				// The chip left, so the selection entry is dropped and the claim released.
				mContainer.selectedCellList.remove(this);
				this.setVisible(false);
				this.setActivated(false);
				for (BaseCell rangeSprite : rangeSpriteList) {
					rangeSprite.setVisible(false);
					rangeSprite.setExecuteManageUpdate(true);
				}
				Container.isParentSelected = false;
			}
		}else{
			// Disabled updates hide the cell and release the claim but leave any selection entry
			// in place.
			if(this.isVisible()){
				for (BaseCell rangeSprite : rangeSpriteList) {
					rangeSprite.setVisible(false);
					rangeSprite.setExecuteManageUpdate(true);
				}
				this.setVisible(false);
				this.setActivated(false);
				Container.isParentSelected = false;
			}
		}

		super.onManagedUpdate(pSecondsElapsed);
	}
}//end RangeCell
