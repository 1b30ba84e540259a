/*
 * Loads the game's sound effects and its looping background music from the "sound/" asset folder.
 * It uses the engine's sound and music managers, which it takes from the passed Roulette activity.
 * The work happens once, in the constructor. Callers then read the public fields directly. If one
 * asset fails to load, the exception is printed and construction finishes, and that field and
 * every field assigned after it stay null.
 */
package com.velnonia.magicgame.manager;

import com.velnonia.magicgame.roulette.Roulette;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;

public class AudioManager 
{
    public Sound putChipsSound, chipsWonSound,chipsLossSound,ballPlaceSound,spinWheelSound,reloadChipsSound,buttonClickSound;
    public Music gameBgMusic;
     
    // ===========================================================
	// Constructor
	// ===========================================================

    public AudioManager(Roulette roulette)
    {
    	// Both factories keep a static base path, so it has to be set before the create calls,
    	// which resolve each file name against it.
    	SoundFactory.setAssetBasePath("sound/");
    	MusicFactory.setAssetBasePath("sound/");
        try 
        {
        	
        	buttonClickSound = SoundFactory.createSoundFromAsset(roulette.getEngine().getSoundManager(), roulette, "buttonClicked.ogg");
        	chipsWonSound = SoundFactory.createSoundFromAsset(roulette.getEngine().getSoundManager(), roulette, "wonChips.ogg");
        	putChipsSound = SoundFactory.createSoundFromAsset(roulette.getEngine().getSoundManager(), roulette, "putChip.ogg");
        	chipsLossSound = SoundFactory.createSoundFromAsset(roulette.getEngine().getSoundManager(), roulette, "lossChips.ogg");
			ballPlaceSound = SoundFactory.createSoundFromAsset(roulette.getEngine().getSoundManager(), roulette, "ballPlace.ogg");
			spinWheelSound= SoundFactory.createSoundFromAsset(roulette.getEngine().getSoundManager(), roulette, "spinWheel.ogg");
			reloadChipsSound= SoundFactory.createSoundFromAsset(roulette.getEngine().getSoundManager(), roulette, "reloadChips.ogg");
			gameBgMusic=MusicFactory.createMusicFromAsset(roulette.getEngine().getMusicManager(), roulette, "gameBgMusic.ogg");
			// Without looping the background music would stop after one play-through.
			gameBgMusic.setLooping(true);
		}
        catch (final IllegalStateException e)
		{
			// Catching here keeps the constructor from throwing, at the price of leaving the
			// remaining sound fields unassigned.
			e.printStackTrace();
		} 
        catch (final IOException e)
		{
			e.printStackTrace();
		}
    }

}
