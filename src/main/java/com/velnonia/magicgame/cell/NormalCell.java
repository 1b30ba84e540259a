/*
 * Single betting cell that shows itself and joins selectedCellList while the current chip overlaps
 * it, unless a category cell holds the selection.
 */
package com.velnonia.magicgame.cell;

import com.velnonia.magicgame.game.Container;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * this class active normal category when chips entered into particular cell
 */
public class NormalCell extends BaseCell {
	
	
	// =========================================================
	// Constructor
	// =========================================================

	public NormalCell(float pX,float pY,float pWidth,float pHeight,ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, Container mContainer) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager,mContainer);
		
	}

	// =========================================================
	// Super Class Methods
	// =========================================================

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Needs both this cell's own flag, which a category cell clears while showing it, and the
		// global update flag.
		if(isExecuteManageUpdate() && Container.isExecuteUpdate){
			// Uses sprite overlap rather than the category cells' point test, so a chip on a
			// border can select several cells.
			if(this.collidesWith(getChips()) && !Container.isParentSelected){
				if(!this.isVisible()){
					this.setVisible(true);
					if(!mContainer.selectedCellList.contains(this)){
						mContainer.selectedCellList.add(this);
					}
				}
			}else if(this.isVisible()){
				mContainer.selectedCellList.remove(this);
				this.setVisible(false);
			}
		}else{
			// While a category is selected, it controls this cell's visibility, so the cell is
			// left alone; hiding here does not remove the cell from selectedCellList.
			if(!Container.isParentSelected){
				if(this.isVisible()){
					this.setVisible(false);
				}
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

}//end NormalCell
