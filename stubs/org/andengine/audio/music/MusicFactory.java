// Stand-in for AndEngine's MusicFactory: checks the music asset exists (a missing one is an IOException) and makes a silent Music.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public final class MusicFactory {

	private static String sAssetBasePath = "";

	private MusicFactory() {
	}

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath) throws IOException {
		// Checks the asset opens, loads nothing.
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Music();
	}
}
