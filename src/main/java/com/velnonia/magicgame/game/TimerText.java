/*
 * A text that counts down once per second from 59; after showing zero it stops itself and asks the
 * Container to show the spin confirmation dialog. stopTimer halts the count and shows a spinning
 * message instead.
 */
package com.velnonia.magicgame.game;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TimerText extends Text {
	
	private int timeCounter = 59;
	private TimerHandler textTimerHandler;

	public TimerText(float pX, float pY, IFont pFont, CharSequence pText, int pCharactersMaximum, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pFont, pText, pCharactersMaximum, pVertexBufferObjectManager);
		setAnchorCenterX(0);
	}
	
	public void startTimer(final Container mContainer){
		// Resets the count so a restart begins again at 59, and drops the previous handler so only
		// one counts down.
		timeCounter = 59;
		unregisterUpdateHandler(textTimerHandler);
		textTimerHandler = new TimerHandler(1.0f, true, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// Pads single digits, so 10 shows "00 : 10" and 9 shows "00 : 09"; the counter is
				// decremented after its value is shown.
				if(timeCounter > 9)setText("00 : " +timeCounter--);
				else setText("00 : 0"+timeCounter--);   	    	    	   
				// After "00 : 00" is shown the counter is -1, so this fires on the sixtieth tick,
				// about 60 seconds after start.
				if(timeCounter < 0){
					unregisterUpdateHandler(pTimerHandler);
					mContainer.showConfirmSpinDialog();
				}
			}
		});

		this.registerUpdateHandler(textTimerHandler);
	}
	
	public void stopTimer(){
		// This string must fit within the character maximum given to the constructor.
		setText("Spinning...");
		unregisterUpdateHandler(textTimerHandler);
	}
}
