package net.zendalio.socketlayer;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.velnonia.magicgame.ConversionListener;
import com.velnonia.magicgame.roulette.Roulette;

/**
 * The launcher: shows the browser and waits for the start locks (install attribution) before it
 * opens the user's page or the game.
 */
public class MainActivity extends Activity implements IGameDelegate, SharedPreferences.OnSharedPreferenceChangeListener
{
	private static final String TAG = MainActivity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The layer's statics must be set before the browser or a referrer reads them.
		Globals.context = this;
		Globals.gameDelegate = this;
		Globals.user = new UserData(this);
		// Holds the start until releaseLockForLoading("acquisition"). As this is a set, adding the
		// same name twice still needs only one release.
		Globals.startLocksHashSet.add("acquisition");

		WebBrowser browser = new WebBrowser(this);
		setContentView(browser);
		Globals.webController.setBrowser(browser);
	}

	/**
	 * Once the last lock is gone, the redirect target is set from the attribution, then the
	 * authorised user's page or the game is shown.
	 */
	public void releaseLockForLoading(String lock)
	{
		// An unknown or already released lock does nothing. Only the release that empties the set
		// goes on, so the start runs once.
		if (!Globals.startLocksHashSet.remove(lock) || !Globals.startLocksHashSet.isEmpty())
			return;

		Globals.webController.setRedirectTarget(ConversionListener.GetUserInfo());

		if (Globals.user.isAutorizedUser())
			Globals.webController.showURL(Globals.user.getAutologinURL());
		else
			startActivity(new Intent(this, Roulette.class));
	}

	@Override
	public void trackPixel(String campaign)
	{
		Intent intent = new Intent(this, PixelActivity.class);
		intent.putExtra("campaign", campaign);
		startActivity(intent);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
	{
		Log.d(TAG, "user preference changed: " + key);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// The user handles the result first; the browser gets it only when the user did not.
		if (!Globals.user.handleActivityResult(requestCode, resultCode, data))
			Globals.webController.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy()
	{
		// Disposed before super.onDestroy, while the activity is still whole.
		Globals.user.dispose();
		super.onDestroy();
	}
}
