/*
 * Activity that logs its creation and finishes at once in onCreate, so it shows no screen of its
 * own.
 */
package net.zendalio.socketlayer;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

public class PixelActivity extends Activity
{
	private static final String TAG = PixelActivity.class.getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "create activity");

        finish();
    }

}
