/*
 * Parses a level XML asset with AndEngine's SimpleLevelLoader and returns one Cell for each
 * "child" element. The "level" handler starts a fresh list and returns the game scene as the root.
 * Each "child" handler fills a Cell from required attributes and appends it to that shared list.
 * loadLevel returns the list once parsing ends. The "level" element must come before any "child"
 * element so the list exists when cells are added.
 */
package com.velnonia.magicgame.manager;

import com.velnonia.magicgame.game.Cell;
import com.velnonia.magicgame.roulette.Roulette;
import com.velnonia.magicgame.scenes.GameScene;

import java.io.IOException;
import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.util.SAXUtils;
import org.andengine.util.level.EntityLoader;
import org.andengine.util.level.simple.SimpleLevelEntityLoaderData;
import org.andengine.util.level.simple.SimpleLevelLoader;
import org.xml.sax.Attributes;

public class LevelManager {
	private Roulette roulette;
	private GameScene mGameScene;
	private ArrayList<Cell> childList;
	
	
	public LevelManager(final GameScene mGameScene, final Roulette roulette){
		this.roulette = roulette;
		this.mGameScene = mGameScene;
	}
	
	public ArrayList<Cell> loadLevel(String path){
		final SimpleLevelLoader levelLoader = new SimpleLevelLoader(roulette.getVertexBufferObjectManager());
		levelLoader.registerEntityLoader(new EntityLoader<SimpleLevelEntityLoaderData>("level") {
			@Override
			public IEntity onLoadEntity(String entityName, IEntity pParent, final Attributes pAttributes, SimpleLevelEntityLoaderData pSimpleLevelEntityLoaderData) throws IOException {
				// A new list for each load keeps cells from an earlier call out of this result.
				childList = new ArrayList<Cell>();
				return mGameScene;
			}
		});
		levelLoader.registerEntityLoader(new EntityLoader<SimpleLevelEntityLoaderData>("child") {
			@Override
			public IEntity onLoadEntity(String entityName, IEntity pParent, final Attributes pAttributes, SimpleLevelEntityLoaderData pSimpleLevelEntityLoaderData) throws IOException {
				final Cell cell = new Cell();
				// Each OrThrow read throws if the attribute is missing, which aborts the whole
				// load.
				cell.setX(SAXUtils.getFloatAttributeOrThrow(pAttributes, "x"));
				cell.setY(SAXUtils.getFloatAttributeOrThrow(pAttributes, "y"));
				cell.setWidth(SAXUtils.getFloatAttributeOrThrow(pAttributes, "width"));
				cell.setHeight(SAXUtils.getFloatAttributeOrThrow(pAttributes, "height"));
				cell.setUserdata(SAXUtils.getAttributeOrThrow(pAttributes, "userdata"));
				cell.setColor(SAXUtils.getAttributeOrThrow(pAttributes, "color"));
				cell.setRow(SAXUtils.getAttributeOrThrow(pAttributes, "row"));
				childList.add(cell);
				// The cell is only collected in childList; the loader gets a bare Entity instead
				// of the cell.
				return new Entity();
			}
		});
		levelLoader.loadLevelFromAsset(roulette.getAssets(), path);
		// If the asset has no "level" element, this returns whatever an earlier call left, or null
		// on the first call.
		return childList;
	}
}
