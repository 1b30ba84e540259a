/*
 * Checks how BetCalculation settles roulette bets by placing 10-unit chips on labelled cells and
 * reading its static win and loss totals after one spin. bet builds a Chips whose selected cells
 * carry only label strings. settle runs a one-chip spin and returns the net result. Each
 * calculateEarningAmount call takes the drawn number and a wheel position. Because the totals are
 * static fields shared by every call, each result is read straight after its own spin.
 */
package com.velnonia.magicgame.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velnonia.magicgame.cell.BaseCell;
import com.velnonia.magicgame.objects.Chips;

import java.util.ArrayList;

import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;

public class BetCalculationTest
{
	/**
	 * One region with no texture serves every sprite built here, since these tests only need
	 * objects that can be constructed and given a size.
	 */
	private static final TextureRegion REGION = new TextureRegion(null, 0, 0, 48, 48);

	/** A chip of 10 on the cells of these labels. */
	private static Chips bet(String... pCells)
	{
		ArrayList<BaseCell> cells = new ArrayList<BaseCell>();
		for (String label : pCells)
		{
			BaseCell cell = new BaseCell(0, 0, 60.3f, 60.3f, REGION, null, null);
			// The label is all that tells these cells apart; their position and size are the same
			// for every cell.
			cell.setUserData(label);
			cells.add(cell);
		}
		Chips chips = new Chips(0, 0, REGION, null, null, null, null, null);
		chips.setSelectedCellList(cells);
		chips.setChipsAmount(10);
		return chips;
	}

	/** What one chip of 10 on these cells wins (positive) or loses (negative) on a number. */
	private static long settle(int pNumber, int pPosition, String... pCells)
	{
		ArrayList<Chips> list = new ArrayList<Chips>();
		Chips chips = bet(pCells);
		list.add(chips);
		BetCalculation.calculateEarningAmount(pNumber, pPosition, list);
		// The earn flag can be compared with the total only because the list holds this one chip.
		assertEquals(BetCalculation.winTotalAmount > 0, chips.isEarnMoney());
		return BetCalculation.winTotalAmount - BetCalculation.lossTotalAmount;
	}

	@Test
	public void insideBetsPayByHowManyNumbersTheyCover()
	{
		// A winning chip returns 36 times the stake on one number (360 for 10), 18 on two, 12 on
		// three and 9 on four; "13-15" pays like three numbers and "4-9" like six (60).
		assertEquals(360, settle(17, 9, "17"));
		assertEquals(-10, settle(18, 28, "17"));
		assertEquals(180, settle(20, 7, "17", "20"));
		// The three-cell bet covering 0 wins when 0 comes up at position 0.
		assertEquals(120, settle(0, 0, "0", "1", "2"));
		assertEquals(90, settle(5, 10, "1", "2", "4", "5"));
		assertEquals(-10, settle(6, 29, "1", "2", "4", "5"));
		assertEquals(120, settle(14, 36, "13-15"));
		assertEquals(-10, settle(16, 32, "13-15"));
		assertEquals(60, settle(9, 2, "4-9"));
		assertEquals(-10, settle(10, 21, "4-9"));
	}

	@Test
	public void outsideBetsPayEvenOrTwoToOne()
	{
		// Dozens and columns return three times the stake (30), and the even-money bets return
		// twice it (20). Zero makes ODD and EVEN both lose.
		assertEquals(30, settle(12, 24, "1-12"));
		assertEquals(-10, settle(13, 17, "1-12"));
		assertEquals(30, settle(24, 15, "13-24"));
		assertEquals(30, settle(36, 16, "25-36"));
		assertEquals(30, settle(34, 12, "1ST"));
		assertEquals(-10, settle(35, 35, "1ST"));
		assertEquals(30, settle(35, 35, "2ND"));
		assertEquals(30, settle(3, 14, "3RD"));
		assertEquals(20, settle(18, 28, "1-18"));
		assertEquals(-10, settle(19, 26, "1-18"));
		assertEquals(20, settle(19, 26, "19-36"));
		assertEquals(20, settle(7, 6, "ODD"));
		assertEquals(-10, settle(0, 0, "ODD"));
		assertEquals(20, settle(8, 25, "EVEN"));
		assertEquals(-10, settle(0, 0, "EVEN"));
	}

	@Test
	public void colourFollowsWheelPositionAndZerosAreNeither()
	{
		assertEquals(20, settle(32, 8, "RED"));
		assertEquals(-10, settle(32, 8, "BLACK"));
		assertEquals(20, settle(28, 1, "BLACK"));
		assertEquals(-10, settle(0, 0, "RED"));
		assertEquals(-10, settle(0, 19, "BLACK"));
	}

	@Test
	public void totalsAreResetEachSpinAndFiveCellsCountForNeither()
	{
		ArrayList<Chips> list = new ArrayList<Chips>();
		list.add(bet("17"));
		list.add(bet("RED"));
		// On 17 the straight bet wins 360 and only RED's 10 is lost, so the five-cell chip adds to
		// neither total. On 2 the loss is 20, from the 17 and RED chips, although the five cells
		// cover 2.
		list.add(bet("1", "2", "3", "4", "5"));
		BetCalculation.calculateEarningAmount(17, 9, list);
		assertEquals(360, BetCalculation.winTotalAmount);
		assertEquals(10, BetCalculation.lossTotalAmount);
		assertTrue(list.get(0).isEarnMoney());
		assertFalse(list.get(2).isEarnMoney());

		BetCalculation.calculateEarningAmount(2, 37, list);
		// The win total falls from 360 to 0, which shows it is reset rather than added to.
		assertEquals(0, BetCalculation.winTotalAmount);
		assertEquals(20, BetCalculation.lossTotalAmount);
	}
}
