/*
 * Fixes the text and number rules of GameManager's chip and amount helpers. A chip label such as
 * "50K" times a tap count keeps the label's unit, a label is read as its base value, and amounts
 * get a K, M or B suffix.
 */
package com.velnonia.magicgame.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class GameManagerTest
{
	@Test
	public void chipPriceTimesTapsKeepsTheLabelsUnit()
	{
		assertEquals("3", GameManager.getChipsStringPrice(3, "1"));
		// 3 × 50K gives "150K", and 200 × 10K stays "2000K" instead of moving up to M.
		assertEquals("150K", GameManager.getChipsStringPrice(3, "50K"));
		assertEquals("2000K", GameManager.getChipsStringPrice(200, "10K"));
		assertEquals("2B", GameManager.getChipsStringPrice(2, "1B"));
		// "7" is no chip label, so the string form gives null and the long form gives 0.
		assertNull(GameManager.getChipsStringPrice(2, "7"));

		assertEquals(75, GameManager.getChipsLongPrice(3, "25"));
		assertEquals(150000, GameManager.getChipsLongPrice(3, "50K"));
		assertEquals(3000000000L, GameManager.getChipsLongPrice(3, "1B"));
		assertEquals(0, GameManager.getChipsLongPrice(3, "7"));
	}

	@Test
	public void basePriceReadsLabelsAndParsesPlainNumbers()
	{
		assertEquals(100, GameManager.getChipsBasePrice("100"));
		assertEquals(500000, GameManager.getChipsBasePrice("500K"));
		assertEquals(5000000, GameManager.getChipsBasePrice("5M"));
		// A plain number is parsed as it stands, but "2K" throws below, so K labels must be known
		// ones.
		assertEquals(5, GameManager.getChipsBasePrice("5"));
	}

	@Test(expected = NumberFormatException.class)
	public void basePriceOfUnknownLabelFails()
	{
		GameManager.getChipsBasePrice("2K");
	}

	@Test
	public void amountsAreShortenedOnlyAboveEachUnit()
	{
		// 1000 stays whole and 1000000 shows as 1000K, so each suffix applies only above its unit.
		assertEquals("$ 1000", GameManager.getStringAmount(1000));
		assertEquals("$ 1.5K", GameManager.getStringAmount(1500));
		assertEquals("$ 1000K", GameManager.getStringAmount(1000000));
		assertEquals("$ 2.5M", GameManager.getStringAmount(2500000));
		assertEquals("$ 1.2B", GameManager.getStringAmount(1200000000));

		// The form without the dollar sign keeps two decimals whether or not it shortens.
		assertEquals("1500.00", GameManager.getStringAmountWithoutDollar(1500));
		assertEquals("2.50M", GameManager.getStringAmountWithoutDollar(2500000));
		assertEquals("499.00", GameManager.getStringAmountWithoutDollar(499));
	}
}
