/*
 * Checks that the wheel's 38 slots hold 37 distinct numbers, with zero filling two slots, one of
 * them at index 19.
 */
package com.velnonia.magicgame.objects;

import static org.junit.Assert.assertEquals;

import java.util.TreeMap;

import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;

public class WheelTest
{
	@Test
	public void wheelHoldsEachNumberOnceAndZeroAlsoAsDoubleZero()
	{
		Wheel wheel = new Wheel(0, 0, new TextureRegion(null, 0, 0, 480, 480), null, null);
		TreeMap<Integer, Integer> counts = new TreeMap<Integer, Integer>();
		for (int number : wheel.WHEEL_NUMBER)
			counts.put(number, counts.containsKey(number) ? counts.get(number) + 1 : 1);

		assertEquals(38, wheel.WHEEL_NUMBER.length);
		assertEquals(37, counts.size());
		assertEquals(Integer.valueOf(2), counts.get(0));
		assertEquals(0, wheel.WHEEL_NUMBER[19]);
		assertEquals(Integer.valueOf(1), counts.get(23));
	}
}
