// Stand-in for AndEngine's timer callback: told when a TimerHandler's time has passed; it draws nothing.
package org.andengine.engine.handler.timer;

public interface ITimerCallback {

	void onTimePassed(TimerHandler pTimerHandler);
}
