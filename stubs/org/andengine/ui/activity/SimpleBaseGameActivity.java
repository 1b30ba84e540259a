// Stand-in for AndEngine's SimpleBaseGameActivity: builds the engine, resources and scene in onCreate, steps the engine on the main looper while resumed and turns view touches into scene touches; it draws nothing.
package org.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class SimpleBaseGameActivity extends Activity {

	private static final int STEPS_PER_SECOND = 60;
	/** Every step is this much game time, however late it runs. */
	private static final float STEP_SECONDS = 1f / STEPS_PER_SECOND;
	/** A late main looper catches up at most this many steps at once; the rest is dropped. */
	private static final int MAX_STEPS_AT_ONCE = 10;

	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mStepRunnable = new Runnable() {
		@Override
		public void run() {
			step();
		}
	};
	private Engine mEngine;
	private long mResumeUptimeMillis;
	private long mStepsDone;

	public abstract EngineOptions onCreateEngineOptions();

	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		return new Engine(pEngineOptions);
	}

	protected abstract void onCreateResources() throws IOException;

	protected abstract Scene onCreateScene();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		final EngineOptions engineOptions = onCreateEngineOptions();
		mEngine = onCreateEngine(engineOptions);
		// Every orientation but PORTRAIT_FIXED becomes fixed landscape; AndEngine maps the sensor
		// ones to sensor orientations.
		setRequestedOrientation(engineOptions.getScreenOrientation() == ScreenOrientation.PORTRAIT_FIXED
				? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(new View(this) {
			@Override
			public boolean onTouchEvent(MotionEvent pEvent) {
				onViewTouched(this, pEvent);
				return true;
			}
		});
		try {
			onCreateResources();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		mEngine.setScene(onCreateScene());
	}

	@Override
	protected void onResume() {
		super.onResume();
		mResumeUptimeMillis = SystemClock.uptimeMillis();
		mStepsDone = 0;
		mHandler.removeCallbacks(mStepRunnable);
		scheduleNextStep(0);
	}

	@Override
	protected void onPause() {
		mHandler.removeCallbacks(mStepRunnable);
		super.onPause();
	}

	/** Runs the steps due since onResume (60 per second), then waits for the next one. */
	private void step() {
		final long elapsedMillis = SystemClock.uptimeMillis() - mResumeUptimeMillis;
		final long stepsDue = elapsedMillis * STEPS_PER_SECOND / 1000;
		if (stepsDue - mStepsDone > MAX_STEPS_AT_ONCE) {
			mStepsDone = stepsDue - MAX_STEPS_AT_ONCE;
		}
		while (mStepsDone < stepsDue) {
			mStepsDone++;
			// Always a fixed 1/60 s, unlike AndEngine's Engine, which passes the real time since
			// the last update.
			mEngine.onUpdate(STEP_SECONDS);
		}
		scheduleNextStep(elapsedMillis);
	}

	private void scheduleNextStep(long pElapsedMillis) {
		final long nextStepMillis = ((mStepsDone + 1) * 1000 + STEPS_PER_SECOND - 1) / STEPS_PER_SECOND;
		mHandler.postDelayed(mStepRunnable, Math.max(1, nextStepMillis - pElapsedMillis));
	}

	/** View pixels to camera coordinates: x scaled to the camera width, y flipped and scaled. */
	private void onViewTouched(View pView, MotionEvent pEvent) {
		final Scene scene = mEngine.getScene();
		if (scene == null) {
			return;
		}
		final Camera camera = mEngine.getCamera();
		final float viewWidth = pView.getWidth() > 0 ? pView.getWidth() : camera.getWidth();
		final float viewHeight = pView.getHeight() > 0 ? pView.getHeight() : camera.getHeight();
		final float x = camera.getXMin() + pEvent.getX() * camera.getWidth() / viewWidth;
		final float y = camera.getYMin() + (1 - pEvent.getY() / viewHeight) * camera.getHeight();
		scene.onSceneTouchEvent(new TouchEvent(pEvent.getActionMasked(), x, y));
	}

	public Engine getEngine() {
		return mEngine;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return mEngine.getFontManager();
	}

	public void runOnUpdateThread(Runnable pRunnable) {
		mEngine.runOnUpdateThread(pRunnable);
	}
}
