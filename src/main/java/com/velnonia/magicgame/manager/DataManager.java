/*
 * Stores the player's balance and settings (sound, timer, review flag) in the activity's private
 * SharedPreferences under fixed keys. The constructor opens the preferences and one editor that
 * every instance setter reuses. On first run it seeds the defaults and then clears the first-run
 * flag. Every setter commits at once, so a value is saved when the call returns. The static
 * addTotalAmount needs no instance: it fetches preferences through Roulette.self. It shares one
 * file with the instance methods only when Roulette.self is the activity given to the constructor.
 */
package com.velnonia.magicgame.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.velnonia.magicgame.roulette.Roulette;

public class DataManager 
{
	// ===========================================================
	// SharedPreferences
	// ===========================================================
	
	public static SharedPreferences sharedPreferences;
	/**
	 * Preferences and editor of the instance, opened once in the constructor and shared by all
	 * getters and setters.
	 */
	private SharedPreferences gamePreferences;
	
	// ===========================================================
	// SharedPreferencesEditor
	// ===========================================================
	
	public static SharedPreferences.Editor sharedPreferencesEditor;
	private SharedPreferences.Editor prefEditor;
	
	// ===========================================================
	// SharedPreferences Variables
	// ===========================================================
	
	private final static String PREF_FIRST_RUN = "PREF_FIRST_RUN";
	private final static String PREF_SOUND_ENABLED = "PREF_SOUND_ENABLED";
	private static final String PREF_TOTAL_AMOUNT = "PREF_TOTAL_AMOUNT";
	private static final String PREF_TIMER_ENABLED = "PREF_TIMER_ENABLED";
	private static final String PREF_GIVING_REVIEWS = "PREF_GIVING_REVIEWS";
	
	
	// ===========================================================
	// AudioManager
	// ===========================================================
	
	private AudioManager mAudioManager;
	
	// ===========================================================
	// Constructor
	// ===========================================================
	
	public DataManager(AudioManager sound,Roulette mActivity)
	{
		// getPreferences with MODE_PRIVATE gives a preferences file private to this activity.
		gamePreferences = mActivity.getPreferences(Context.MODE_PRIVATE);
		prefEditor = gamePreferences.edit();
		mAudioManager=sound;
		// The flag reads as true when the key is absent, so a fresh install seeds the defaults.
		// Defaults are committed before the flag is cleared, so a stop between the two commits
		// only reseeds on the next launch.
		if (isFirstRun())
		{
			setInitialLevelDetail();
			setFirstRun(false);
		}
	}
	
	// ===========================================================
	// Other Methods
	// ===========================================================
	
	private void setFirstRun(boolean set)
	{
		prefEditor.putBoolean(PREF_FIRST_RUN, set);
		prefEditor.commit();
	}
	
	private boolean isFirstRun()
	{
		// Defaults to true so an empty preferences file counts as a first run.
		return gamePreferences.getBoolean(PREF_FIRST_RUN, true);
	}
	
	private void setInitialLevelDetail()
	{
		// A new player starts with a balance of 500, sound on, timer off and the review flag
		// false.
		prefEditor.putLong(PREF_TOTAL_AMOUNT, 500);
		prefEditor.putBoolean(PREF_SOUND_ENABLED, true);
		prefEditor.putBoolean(PREF_TIMER_ENABLED, false);
		prefEditor.putBoolean(PREF_GIVING_REVIEWS, false);
		prefEditor.commit();
	}
	
	public static void addTotalAmount(long amount)
	{
		sharedPreferences = Roulette.self.getPreferences(Context.MODE_PRIVATE);
		sharedPreferencesEditor = sharedPreferences.edit();
		// Reads the stored balance, or 0 if none, and adds amount; a negative amount lowers it,
		// e.g. 500 + (-50) stores 450.
		sharedPreferencesEditor.putLong(PREF_TOTAL_AMOUNT, (sharedPreferences.getLong(PREF_TOTAL_AMOUNT, 0) + amount));
		sharedPreferencesEditor.commit();
	}
	
	public void setTotalAmount(long amount)
	{
		// Overwrites the balance outright, unlike addTotalAmount, which adds to it.
		prefEditor.putLong(PREF_TOTAL_AMOUNT, amount);
		prefEditor.commit();
	}
	
	public long getTotalAmount()
	{
		// Returns 0 if no balance was ever stored.
		return gamePreferences.getLong(PREF_TOTAL_AMOUNT, 0);
	}
	
	public void setSoundEnable(boolean set)
	{
		prefEditor.putBoolean(PREF_SOUND_ENABLED, set);
		prefEditor.commit();
	}
	
	public boolean isSoundEnable()
	{
		// Absent key means sound on.
		return gamePreferences.getBoolean(PREF_SOUND_ENABLED, true);
	}
	
	public void setTimerEnable(boolean set)
	{
		prefEditor.putBoolean(PREF_TIMER_ENABLED, set);
		prefEditor.commit();
	}
	
	public boolean isTimerEnable()
	{
		// Falls back to true only if the key is absent; after first-run seeding the stored value
		// is false.
		return gamePreferences.getBoolean(PREF_TIMER_ENABLED, true);
	}
	
	public void setGiveReviews(boolean set)
	{
		prefEditor.putBoolean(PREF_GIVING_REVIEWS, set);
		prefEditor.commit();
	}
	
	public boolean hasGivenReview()
	{
		// Same as the timer: true only without a stored key, since seeding writes false.
		return gamePreferences.getBoolean(PREF_GIVING_REVIEWS, true);
	}
}
