/*
 * Row category cell that, while the current chip's point is inside it and no other category holds
 * Container.isParentSelected, takes that flag, becomes visible and activated, and joins
 * selectedCellList. It also shows all of rowSpriteList with their own updates stopped. Its claim
 * ends when the chip leaves or updates are turned off.
 */
package com.velnonia.magicgame.cell;

import com.velnonia.magicgame.game.Container;

import java.util.ArrayList;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * this class activate row category when the chips entered in the corresponding cell
 */
public class RowCell extends BaseCell {

	// =========================================================
	// Fields
	// =========================================================
	private ArrayList<BaseCell> rowSpriteList;
	// =========================================================
	// Constructor
	// =========================================================

	public RowCell(float pX,float pY,float pWidth,float pHeight,ArrayList<BaseCell> rowSpriteList,ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, Container mContainer) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager,mContainer);
		this.rowSpriteList = rowSpriteList;
	}

	// =========================================================
	// Super Class Methods
	// =========================================================

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if(Container.isExecuteUpdate){
			
			// Containment of the chip's point, not overlap; the chip must already be set.
			if(this.contains(getChips().getX(), getChips().getY())){
				// Only the first category cell to see the chip takes the shared flag.
				if (!Container.isParentSelected) {
					Container.isParentSelected = true;
					if(!this.isVisible()){
							this.setVisible(true);
							this.setActivated(true);
							if(!mContainer.selectedCellList.contains(this)){
								mContainer.selectedCellList.add(this);
							}
							// Shown row cells stop their own visibility checks while the row is
							// selected.
							for (BaseCell rowSprite : rowSpriteList) {
								rowSprite.setVisible(true);
								rowSprite.setExecuteManageUpdate(false);
							}
					}
				}
			}else if(this.isVisible()){
				// Leaving the row undoes the activation and lets other category cells claim the
				// chip.
				mContainer.selectedCellList.remove(this);
				this.setVisible(false);
				this.setActivated(false);
				for (BaseCell rowSprite : rowSpriteList) {
					rowSprite.setVisible(false);
					rowSprite.setExecuteManageUpdate(true);
				}
				Container.isParentSelected = false;
			}
		}else{
			// Hides and frees the flag without touching selectedCellList.
			if(this.isVisible()){
				for (BaseCell rowSprite : rowSpriteList) {
					rowSprite.setVisible(false);
					rowSprite.setExecuteManageUpdate(true);
				}
				this.setVisible(false);
				this.setActivated(false);
				Container.isParentSelected = false;
			}
		}

		super.onManagedUpdate(pSecondsElapsed);
	}
}//end RowCell
