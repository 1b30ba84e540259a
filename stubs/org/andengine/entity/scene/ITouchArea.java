// Stand-in for AndEngine's touch area: something a scene can hand touches to; it draws nothing.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface ITouchArea {

	boolean contains(float pX, float pY);

	/** A scene point in the area's own space (0,0 is its lower-left corner). */
	float[] toLocal(float pX, float pY);

	boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
