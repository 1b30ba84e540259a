/*
 * Column category cell that activates when the current chip's point lies inside it and no other
 * category holds Container.isParentSelected. It then shows every cell in colSpriteList with their
 * own updates stopped. Unlike the other category cells, it draws itself fully transparent, so only
 * its column cells appear. A chip leaving the cell, or updates being disabled, undoes this and
 * frees the flag.
 */
package com.velnonia.magicgame.cell;

import android.opengl.GLES20;

import com.velnonia.magicgame.game.Container;

import java.util.ArrayList;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * this class activate column category when the chips entered in the corresponding cell
 */
public class ColumnCell extends BaseCell {

	// =========================================================
	// Fields
	// =========================================================
	private ArrayList<BaseCell> colSpriteList;

	// =========================================================
	// Constructor
	// =========================================================

	public ColumnCell(float pX,float pY,float pWidth,float pHeight,ArrayList<BaseCell> colSpriteList,ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, Container mContainer) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager,mContainer);
		this.colSpriteList = colSpriteList;
	}

	// =========================================================
	// Super Class Methods
	// =========================================================

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if(Container.isExecuteUpdate){

			// Point test on the chip's position; the chip must be set before the first update.
			if(this.contains(getChips().getX(), getChips().getY())){

				if (!Container.isParentSelected) {
					Container.isParentSelected = true;
					if(!this.isVisible()){
							this.setVisible(true);
							this.setActivated(true);
							// Alpha 0 with standard alpha blending keeps the cell invisible on
							// screen even though it is marked visible and activated.
							this.setAlpha(0.0f);
							this.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA); 
							if(!mContainer.selectedCellList.contains(this)){
								mContainer.selectedCellList.add(this);
							}
							// Frozen so that the shown column cells keep their visibility.
							for (BaseCell colSprite : colSpriteList) {
								colSprite.setVisible(true);
								colSprite.setExecuteManageUpdate(false);
							}
					}
				}
			}else if(this.isVisible()){
				// Removed from the selection only in this branch; the disabled branch below hides
				// the cell without removing it.
				mContainer.selectedCellList.remove(this);
				this.setVisible(false);
				this.setActivated(false);
				for (BaseCell colSprite : colSpriteList) {
					colSprite.setVisible(false);
					colSprite.setExecuteManageUpdate(true);
				}
				Container.isParentSelected = false;
			}
		}else{
			if(this.isVisible()){
				for (BaseCell colSprite : colSpriteList) {
					colSprite.setVisible(false);
					colSprite.setExecuteManageUpdate(true);
				}
				this.setVisible(false);
				this.setActivated(false);
				Container.isParentSelected = false;
			}
		}

		super.onManagedUpdate(pSecondsElapsed);
	}
}//end ColumnCell
