// Stand-in for AndEngine's FontFactory: makes a Font from a typeface asset (a missing asset throws, as on a device); it draws nothing.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.io.IOException;

import org.andengine.opengl.texture.ITexture;

public final class FontFactory {

	private FontFactory() {
	}

	public static Font createFromAsset(FontManager pFontManager, ITexture pTexture, AssetManager pAssetManager, String pAssetPath, float pSize, boolean pAntiAlias, int pColor) {
		try {
			pAssetManager.open(pAssetPath).close();
		} catch (IOException e) {
			throw new RuntimeException("Font asset not found " + pAssetPath, e);
		}
		return new Font(pFontManager, pTexture, Typeface.createFromAsset(pAssetManager, pAssetPath), pSize, pAntiAlias, pColor);
	}
}
