// Stand-in for AndEngine's ScreenOrientation: the fixed orientations the activity can ask for; it draws nothing.
package org.andengine.engine.options;

public enum ScreenOrientation {
	/**
	 * AndEngine also offers LANDSCAPE_SENSOR and PORTRAIT_SENSOR, which this stub lacks.
	 */
	LANDSCAPE_FIXED,
	PORTRAIT_FIXED
}
