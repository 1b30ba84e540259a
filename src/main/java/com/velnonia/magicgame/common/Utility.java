/*
 * Builds AndEngine textures and fonts, using the Roulette object for its texture and font managers
 * and its assets. Each method follows one order: create a BitmapTextureAtlas, hand it to the
 * engine's texture manager, and add a TransparentBitmapTextureAtlasSource covering the atlas at
 * (0, 0). Each then adds the image asset at the same origin, or creates and loads the font on that
 * atlas. Texture loaders size the atlas from width and height; font loaders use a fixed 256 × 256
 * atlas.
 */
package com.velnonia.magicgame.common;

import android.graphics.Typeface;

import com.velnonia.magicgame.roulette.Roulette;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class Utility {
		
		/**
		 * Splits the asset into elementPerRow columns and elementPerCloumn rows of equal tiles;
		 * for example, a 512-pixel-wide image with 4 per row gives 128-pixel-wide tiles. The asset
		 * is placed at (0, 0) of an atlas exactly width × height, so it has to fit within that
		 * size.
		 */
		public static ITiledTextureRegion loadTiledTexture(int width, int height, int elementPerRow, int elementPerCloumn, String texturePath, Roulette roulette){
			ITiledTextureRegion tempTextureRegion	= null;
			BitmapTextureAtlas tempTextureAtlas	= null;
			// RGBA_8888 keeps 8 bits per channel, alpha included.
			tempTextureAtlas		= new BitmapTextureAtlas(roulette.getTextureManager(), width, height, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			roulette.getEngine().getTextureManager().loadTexture(tempTextureAtlas);
			// The blank source spans the whole atlas, so any part the asset does not cover holds
			// transparent pixels.
			IBitmapTextureAtlasSource blankTextureAtlasSource = new TransparentBitmapTextureAtlasSource(width, height);
			BitmapTextureAtlasTextureRegionFactory.createFromSource(tempTextureAtlas, blankTextureAtlasSource, 0, 0);
			tempTextureRegion		= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(tempTextureAtlas, roulette, texturePath, 0, 0, elementPerRow, elementPerCloumn);
			return tempTextureRegion;
		}
		
		/**
		 * Uses the default typeface in bold with antialiasing on, in the given colour; fontsize
		 * does not change the 256 × 256 atlas, so every glyph the font draws shares that space.
		 */
		public static Font loadFont(int fontsize, int color, Roulette roulette){
			BitmapTextureAtlas tempTextureAtlas	= null;
			tempTextureAtlas		= new BitmapTextureAtlas(roulette.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			Font tempFont			= new Font(roulette.getFontManager(), tempTextureAtlas, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), fontsize, true, color);
			roulette.getEngine().getTextureManager().loadTexture(tempTextureAtlas);
			IBitmapTextureAtlasSource blankTextureAtlasSource = new TransparentBitmapTextureAtlasSource(256, 256);
			BitmapTextureAtlasTextureRegionFactory.createFromSource(tempTextureAtlas, blankTextureAtlasSource, 0, 0);
			// The font is created before its atlas is loaded and is registered with the font
			// manager last, after the atlas and its blank source are in place.
			roulette.getEngine().getFontManager().loadFont(tempFont);
			return tempFont;
		}
		
		/**
		 * Same steps as loadFont, but the typeface is read from the asset file at pPath.
		 */
		public static Font loadCustomFont(int fontsize, int color, String pPath, Roulette roulette){
			BitmapTextureAtlas tempTextureAtlas	= null;
			tempTextureAtlas = new BitmapTextureAtlas(roulette.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			Font tempFont =  FontFactory.createFromAsset(roulette.getFontManager(), tempTextureAtlas, roulette.getAssets(), pPath, fontsize, true, color);
			roulette.getEngine().getTextureManager().loadTexture(tempTextureAtlas);
			IBitmapTextureAtlasSource blankTextureAtlasSource = new TransparentBitmapTextureAtlasSource(256, 256);
			BitmapTextureAtlasTextureRegionFactory.createFromSource(tempTextureAtlas, blankTextureAtlasSource, 0, 0);
			roulette.getEngine().getFontManager().loadFont(tempFont);
			return tempFont;
		}
		
		public static ITextureRegion loadTexture(int width, int height, String texturePath, Roulette roulette){
			ITextureRegion	tempTextureRegion	= null;
			BitmapTextureAtlas tempTextureAtlas	= null;
			tempTextureAtlas		= new BitmapTextureAtlas(roulette.getTextureManager(), width, height, BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			roulette.getEngine().getTextureManager().loadTexture(tempTextureAtlas);
			IBitmapTextureAtlasSource blankTextureAtlasSource = new TransparentBitmapTextureAtlasSource(width, height);
			BitmapTextureAtlasTextureRegionFactory.createFromSource(tempTextureAtlas, blankTextureAtlasSource, 0, 0);
			tempTextureRegion		= BitmapTextureAtlasTextureRegionFactory.createFromAsset(tempTextureAtlas, roulette, texturePath, 0, 0);
			return tempTextureRegion;
		}
		
		/**
		 * Differs from loadTexture only in REPEATING_BILINEAR_PREMULTIPLYALPHA, which makes the
		 * texture repeat instead of clamping when it is sampled outside its edges.
		 */
		public static ITextureRegion loadReapitingTexture(int width, int height, String texturePath, Roulette roulette){
			ITextureRegion	tempTextureRegion	= null;
			BitmapTextureAtlas tempTextureAtlas	= null;
			tempTextureAtlas		= new BitmapTextureAtlas(roulette.getTextureManager(), width, height, BitmapTextureFormat.RGBA_8888, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
			roulette.getEngine().getTextureManager().loadTexture(tempTextureAtlas);
			IBitmapTextureAtlasSource blankTextureAtlasSource = new TransparentBitmapTextureAtlasSource(width, height);
			BitmapTextureAtlasTextureRegionFactory.createFromSource(tempTextureAtlas, blankTextureAtlasSource, 0, 0);
			tempTextureRegion		= BitmapTextureAtlasTextureRegionFactory.createFromAsset(tempTextureAtlas, roulette, texturePath, 0, 0);
			return tempTextureRegion;
		}
		
}
