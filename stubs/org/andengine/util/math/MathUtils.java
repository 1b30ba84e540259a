// Stand-in for AndEngine's MathUtils: random numbers over inclusive ranges and a float atan2; it draws nothing.
package org.andengine.util.math;

import java.util.Random;

public final class MathUtils {

	private static final Random RANDOM = new Random();

	private MathUtils() {
	}

	/** A float from pMin to pMax. */
	public static float random(float pMin, float pMax) {
		return pMin + RANDOM.nextFloat() * (pMax - pMin);
	}

	/** An int from pMin to pMax, both included. */
	public static int random(int pMin, int pMax) {
		return pMin + RANDOM.nextInt(pMax - pMin + 1);
	}

	public static float atan2(float pY, float pX) {
		return (float) Math.atan2(pY, pX);
	}
}
