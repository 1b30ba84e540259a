/*
 * A sprite that shows a text message on its own copy of a texture region and removes itself half a
 * second later. showMessage attaches the text, then a one-shot timer posts the cleanup to the
 * roulette's update thread. That cleanup detaches the handler, the text and the popup itself.
 */
package com.velnonia.magicgame.game;

import com.velnonia.magicgame.roulette.Roulette;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class PopUp extends Sprite {

	private VertexBufferObjectManager mVertexBufferObjectManager;

	public PopUp(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		
		// deepCopy gives each popup its own region object instead of sharing the manager's.
		super(pX, pY, pTextureRegion.deepCopy(), pVertexBufferObjectManager);
		this.mVertexBufferObjectManager = pVertexBufferObjectManager;
	}

	public void showMessage(final Font pFont,final String message,final Roulette roulette) {

		// Places the message at the horizontal center, 65 percent of the way up the popup.
		Text t = new Text(getWidth() * 0.5f, getHeight() * 0.65f, pFont, message,mVertexBufferObjectManager);
		attachChild(t);

		registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// Detaching is queued onto the update thread rather than done directly inside the
				// timer callback, which runs while this entity's handlers are being updated.
				roulette.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{
						unregisterUpdateHandler(pTimerHandler);
						detachChildren();
						detachSelf();
					}
				});
			}
		}));
	}
}
