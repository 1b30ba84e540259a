/*
 * Runs the roulette ball: a scaled, initially hidden sprite that spins around its pivot until it
 * stops at a randomly chosen pocket of the given Wheel. rotateBall builds one sequence of full
 * loops, a spin to the pocket's angle and a damped wobble. The sequence's listener shows the ball
 * and drifts its anchor while it moves. When the sequence ends, the listener reports the result to
 * the Container and, two seconds later, asks the Container to move on.
 */
package com.velnonia.magicgame.objects;

import com.velnonia.magicgame.game.Container;
import com.velnonia.magicgame.manager.AudioManager;
import com.velnonia.magicgame.manager.GameManager;
import com.velnonia.magicgame.roulette.Roulette;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;

public class Ball extends Sprite {

	private AudioManager mAudioManager;
	/**
	 * True only while the spin sequence runs, and it gates the anchor drift in onManagedUpdate.
	 */
	private boolean isMoveInside = false;
	/**
	 * Pivot offset of the sprite, set back to this start value at the start of each spin so every
	 * spin begins from the same offset.
	 */
	private float mAnchorCenterY = -11;

	public Ball(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, AudioManager mAudioManager) {
		super(pX, pY, pTextureRegion.deepCopy(), pVertexBufferObjectManager);
		this.mAudioManager = mAudioManager;
		setScale(0.6f);
		setVisible(false);

	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		
		// Raises the anchor by 0.375 per second, so two seconds of spinning take it from -11 to
		// -10.25 and shift the sprite relative to the pivot it rotates around.
		if(isMoveInside) {	
			mAnchorCenterY += 0.375f * pSecondsElapsed;
			setAnchorCenterY(mAnchorCenterY);
		}

		super.onManagedUpdate(pSecondsElapsed);
	}

	public void rotateBall(final Container mContainer, Wheel wheel) {

		// All three random draws include both bounds: a loop period of 1 to 2 seconds, 3 or 4 full
		// turns, and an index from 0 to 37 that covers all 38 entries of WHEEL_NUMBER.
		float time = MathUtils.random(1.0f, 2.0f);
		final int rotation = MathUtils.random(3, 4);
		final int rndWheelPosition = MathUtils.random(0, 37);

		final int selectedNumber = wheel.WHEEL_NUMBER[rndWheelPosition];
		// The angle is the pocket's index in the wheel times the degrees per pocket, so index 4
		// gives 4 × 9.47 = 37.88 degrees.
		final float selectedPosition = getWheelPosition(selectedNumber, wheel) * wheel.CELL_SIZE;

		// The spin to the pocket lasts selectedPosition × time / 360 plus 0.1 seconds, which keeps
		// the speed of the full loops: 37.88 degrees with 1.5 second loops takes about 0.158 + 0.1
		// seconds. The wobble that follows adds 1.1 seconds.
		SequenceEntityModifier sequenceEntityMod = new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {

				isMoveInside = true;
				mAnchorCenterY = -11;
				if(GameManager.isSoundEnable) mAudioManager.ballPlaceSound.play();
				setVisible(true);
				Roulette.self.isPaid = false;

			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {

				isMoveInside = false;
				mContainer.setSelectedNumberText(selectedNumber,
						rndWheelPosition);
				registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
					
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						// The handler removes itself after its single firing so it does not stay
						// registered on the ball.
						unregisterUpdateHandler(pTimerHandler);
						mContainer.moveRightModifier();
						
					}
				}));


				
			}




		},

				new LoopEntityModifier(new RotationModifier(time, 0, 360), rotation),
				// spin to the target pocket, then bounce back and forth around it before settling
				new SequenceEntityModifier(
						new RotationModifier(selectedPosition * time / 360 + 0.1f, 
								getRotation(), getRotation() + selectedPosition),
						
						new RotationModifier(0.075f, 
								getRotation() + selectedPosition, getRotation() + 10 + selectedPosition),
						new RotationModifier(0.15f, 
								getRotation() +  selectedPosition + 10, getRotation() + selectedPosition),
						new RotationModifier(0.075f, 
								getRotation() + selectedPosition, getRotation() + selectedPosition - 7),
						new RotationModifier(0.15f, 
								getRotation() +  selectedPosition - 7, getRotation() + selectedPosition),
						new RotationModifier(0.125f, 
								getRotation() + selectedPosition, getRotation() + 5 + selectedPosition),
						new RotationModifier(0.125f,
								getRotation() + selectedPosition + 5, getRotation() + selectedPosition),
						new RotationModifier(0.2f,
								getRotation() + selectedPosition ,getRotation() + selectedPosition - 5),
						new RotationModifier(0.2f,
								getRotation() +  selectedPosition - 5, getRotation() + selectedPosition)
								));
		// Every getRotation() in the wobble was read while the modifiers were being built, so each
		// leg is relative to the rotation the ball had when rotateBall was called.
		registerEntityModifier(sequenceEntityMod);

	}

	/**
	 * Linear search that returns the first index holding the number, or 0 when no entry matches.
	 */
	private int getWheelPosition(int selectedNumber, Wheel wheel) {

		int position = 0;

		for (int i = 0; i < wheel.WHEEL_NUMBER.length; i++) {

			if (wheel.WHEEL_NUMBER[i] == selectedNumber) {

				position = i;
				break;

			}

		}

		return position;

	}

}
