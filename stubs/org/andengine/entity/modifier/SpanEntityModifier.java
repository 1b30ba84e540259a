// Stand-in base for AndEngine's timed modifiers: moves one or two values linearly from start to end over a duration; it draws nothing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class SpanEntityModifier extends EntityModifier {

	private final float mDuration;
	private final float mFromA;
	private final float mToA;
	private final float mFromB;
	private final float mToB;
	/** Summed in double so that n steps of 1/60 s reach n/60 s without float drift. */
	private double mSecondsElapsed;
	private boolean mLastStep;

	protected SpanEntityModifier(float pDuration, float pFromA, float pToA, float pFromB, float pToB, IEntityModifierListener pListener) {
		super(pListener);
		mDuration = pDuration;
		mFromA = pFromA;
		mToA = pToA;
		mFromB = pFromB;
		mToB = pToB;
	}

	@Override
	protected final float onStep(float pSecondsElapsed, IEntity pItem) {
		final float left = (float) Math.max(0, mDuration - mSecondsElapsed);
		mLastStep = pSecondsElapsed >= left;
		onManagedUpdate(mLastStep ? left : pSecondsElapsed, pItem);
		return mLastStep ? left : pSecondsElapsed;
	}

	/** Called on every step; sets the values for the time reached, the end values exactly on the last step. */
	protected void onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		mSecondsElapsed += pSecondsElapsed;
		if (mLastStep || mSecondsElapsed >= mDuration) {
			mSecondsElapsed = mDuration;
			onSetValues(pItem, mToA, mToB);
			finish();
		} else {
			final float percentage = (float) (mSecondsElapsed / mDuration);
			onSetValues(pItem, mFromA + (mToA - mFromA) * percentage, mFromB + (mToB - mFromB) * percentage);
		}
	}

	/** Puts the values on the item; a one-value modifier ignores pB. */
	protected abstract void onSetValues(IEntity pItem, float pA, float pB);

	@Override
	public void reset() {
		super.reset();
		mSecondsElapsed = 0;
		mLastStep = false;
	}
}
