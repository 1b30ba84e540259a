/*
 * Drives a cell that, each frame while Container.isExecuteUpdate is set, shows itself when the
 * chips' position lies inside it and hides when the chips leave. The static
 * Container.isParentSelected flag lets one such cell claim the selection at a time. While shown,
 * the cell sits in the container's selectedCellList, and its typeSpriteList cells are visible with
 * their managed updates switched off; hiding reverses all of this.
 */
package com.velnonia.magicgame.cell;

import com.velnonia.magicgame.game.Container;

import java.util.ArrayList;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TypeCell extends BaseCell{
	
	private ArrayList<BaseCell> typeSpriteList;

	public TypeCell(float pX, float pY, float pWidth, float pHeight,
			ArrayList<BaseCell> typeSpriteList,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, Container mContainer) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager,mContainer);
		this.typeSpriteList = typeSpriteList;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if(Container.isExecuteUpdate){
			if(contains(getChips().getX(),getChips().getY())) {
				// The flag is checked before visibility, so while another cell holds it this cell
				// stays hidden even with the chips over it.
				if (!Container.isParentSelected) {
					Container.isParentSelected = true;
					if (!isVisible()) {
						setVisible(true);
						setActivated(true);
						if (!mContainer.selectedCellList.contains(this))
							mContainer.selectedCellList.add(this);
						for (BaseCell cell : typeSpriteList) {
							cell.setVisible(true);
							cell.setExecuteManageUpdate(false);
						}
					}
				}
			} else {
				if(isVisible()) {
					mContainer.selectedCellList.remove(this);
					setVisible(false);
					setActivated(false);
					for (BaseCell cell : typeSpriteList) {
						cell.setVisible(false);
						cell.setExecuteManageUpdate(true);
					}
					Container.isParentSelected = false;
				}
			}
		} else {
			if(isVisible()){
				for (BaseCell cell : typeSpriteList) {
					cell.setVisible(false);
					cell.setExecuteManageUpdate(true);
				}
				setVisible(false);
				setActivated(false);
				Container.isParentSelected = false;
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
