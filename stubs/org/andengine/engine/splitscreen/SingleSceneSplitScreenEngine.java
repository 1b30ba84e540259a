// Stand-in for AndEngine's SingleSceneSplitScreenEngine: an Engine with a second camera and a flag for whether that camera is shown; it draws nothing.
package org.andengine.engine.splitscreen;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;

public class SingleSceneSplitScreenEngine extends Engine {

	private final Camera mSecondCamera;
	private boolean mViewSecondCamera;

	public SingleSceneSplitScreenEngine(EngineOptions pEngineOptions, Camera pSecondCamera) {
		super(pEngineOptions);
		mSecondCamera = pSecondCamera;
	}

	public Camera getSecondCamera() {
		return mSecondCamera;
	}

	public boolean isViewSecondCamera() {
		return mViewSecondCamera;
	}

	public void setViewSecondCamera(boolean pViewSecondCamera) {
		mViewSecondCamera = pViewSecondCamera;
	}
}
