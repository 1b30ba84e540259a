// Stand-in for AndEngine's update handler: called with the seconds of each engine step; it draws nothing.
package org.andengine.engine.handler;

public interface IUpdateHandler {

	void onUpdate(float pSecondsElapsed);

	void reset();
}
