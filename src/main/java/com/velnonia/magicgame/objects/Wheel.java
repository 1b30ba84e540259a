/*
 * Draws the roulette wheel and holds the pocket order and degrees per pocket that Ball uses to
 * pick and aim at a result. rotateWheel plays the spin sound if sound is on and turns the wheel
 * counter-clockwise without end, one turn every five seconds.
 */
package com.velnonia.magicgame.objects;

import com.velnonia.magicgame.manager.AudioManager;
import com.velnonia.magicgame.manager.GameManager;
import com.velnonia.magicgame.roulette.Roulette;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Wheel extends Sprite {

	private AudioManager mAudioManager;

	/**
	 * 38 pockets in wheel order, so an index from 0 to 37 picks one, and 0 appears at both index 0
	 * and index 19.
	 */
	public final int WHEEL_NUMBER[] = { 0, 28, 9, 26, 30, 11, 7, 20, 32, 17,
			5, 22, 34, 15, 3, 24, 36, 13, 1, 0, 27, 10, 25, 29, 12, 8, 19, 31,
			18, 6, 21, 33, 16, 4, 23, 35, 14, 2 };

	/**
	 * Degrees per pocket: 38 × 9.47 = 359.86, just under one full turn.
	 */
	public final float CELL_SIZE = 9.47f;

	public Wheel(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,
			AudioManager mAudioManager) {
		super(pX, pY, pTextureRegion.deepCopy(), pVertexBufferObjectManager);

		this.mAudioManager = mAudioManager;

	}

	public void rotateWheel(final Roulette roulette) {

		if(GameManager.isSoundEnable)
		mAudioManager.spinWheelSound.play();

		LoopEntityModifier rotation = new LoopEntityModifier(new RotationModifier(5f,
				getRotation(), getRotation() - 360f) {
			
			@Override
			protected void onManagedUpdate(float pSecondsElapsed,
					IEntity pItem) {
				
				// On every modifier update, the camera is also advanced by a fixed 0.1 seconds.
				roulette.getEngine().getCamera()
						.onUpdate(0.1f);
				
				super.onManagedUpdate(pSecondsElapsed, pItem);
			}
			
		});
		registerEntityModifier(rotation);

	}
}
