/*
 * Plays the table through Table as a player would, with taps in camera coordinates and game time
 * advanced on the main looper. It then checks what is shown, the Container's amounts and the
 * stored preferences. Each test starts the app afresh, most through Table.open, which waits out
 * the splash, or through startWithBalance to seed the stored balance. Score box lists read
 * credits, bet and paid in that order, and a dialog is read as the scene's child scene.
 */
package com.velnonia.magicgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.velnonia.magicgame.game.Container;
import com.velnonia.magicgame.manager.GameManager;
import com.velnonia.magicgame.objects.Chips;
import com.velnonia.magicgame.roulette.Roulette;
import com.velnonia.magicgame.scenes.BetLimitExceedsDialogBox;
import com.velnonia.magicgame.scenes.ConfirmSpinDialogBox;
import com.velnonia.magicgame.scenes.GameScene;
import com.velnonia.magicgame.scenes.InsufficeintBalanceDialog;
import com.velnonia.magicgame.scenes.MenuScene;
import com.velnonia.magicgame.scenes.SettingDialog;
import com.velnonia.magicgame.scenes.SplashScene;
import com.velnonia.magicgame.scenes.WinLoseDialogBox;

import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import net.zendalio.socketlayer.AppStart;
import net.zendalio.socketlayer.Globals;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameTest
{
	@Test
	public void splashGivesWayToTableAfterTwoSeconds()
	{
		Table table = Table.start();
		// 1.9 and 2.1 seconds bracket the switch; a first run starts with 500.00 credits.
		table.run(1.9);
		assertTrue(table.scene() instanceof SplashScene);
		table.run(0.2);
		assertTrue(table.scene() instanceof GameScene);
		assertEquals("500.00", table.scoreBox().get(0));
	}

	@Test
	public void tappedNumberTakesChipThatTapsRaiseAndUndoTakesBack()
	{
		Table table = Table.open();
		Container container = table.container();

		table.tap(Table.number(17));
		assertEquals(1, container.getChipsList().size());
		Chips chip = container.getChipsList().get(0);
		assertEquals(1, chip.getSelectedCellList().size());
		assertEquals("17", chip.getSelectedCellList().get(0).getUserData());
		// One tap at the default chip price of 1 moves 1 from the 500 credits to the bet.
		assertEquals(1.0, container.betAmount, 0);
		assertEquals(499.0, container.totalAmount, 0);
		assertEquals("[499.00, 1.00, 0.0]", table.scoreBox().toString());
		assertEquals("1", header(table, chip));

		// A second tap on the same cell raises the existing chip rather than adding another.
		table.tap(Table.number(17));
		assertEquals(1, container.getChipsList().size());
		assertEquals(2, chip.getChipsAmount());
		assertEquals("[498.00, 2.00, 0.0]", table.scoreBox().toString());
		assertEquals("2", header(table, chip));

		// the cell's edge, beside the chip, picks up its stored chip too
		float[] edge = Table.number(17);
		// 25 units from the centre is still inside the cell, since number centres lie 60.3 apart.
		table.tap(new float[] { edge[0] + 25, edge[1] + 25 });
		assertEquals(1, container.getChipsList().size());
		assertEquals(3, chip.getChipsAmount());
		assertEquals("3", header(table, chip));

		// One undo takes back the whole three-credit chip: 497 + 3 = 500.
		table.tap(Table.UNDO);
		assertTrue(container.getChipsList().isEmpty());
		assertEquals("[500.00, 0.0, 0.0]", table.scoreBox().toString());
		assertEquals(500.0, container.totalAmount, 0);
	}

	@Test
	public void anotherTaskBarChipSetsThePriceAndChipsAboveBalanceAreGreyed()
	{
		Table table = Table.startWithBalance(30);
		table.run(2.1);
		Container container = table.container();
		// Tile 2 marks a chip priced above the balance: with 30 credits, only the 100 chip.
		assertEquals("[1, 0, 0, 0, 2]", taskBarTiles(table).toString());

		table.tap(Table.taskBarChip(3));
		assertEquals("25", container.chipsPrice);
		table.tap(Table.number(8));
		assertEquals(25.0, container.betAmount, 0);
		assertEquals(5.0, container.totalAmount, 0);
		// The 25 bet leaves 5 credits, so the 10, 25 and 100 chips are greyed.
		assertEquals("[0, 0, 2, 2, 2]", taskBarTiles(table).toString());

		// a greyed chip can't be chosen
		table.tap(Table.taskBarChip(4));
		assertEquals("25", container.chipsPrice);
	}

	/**
	 * For each of the five slots, finds the animated sprite on the slot's y and within 1 unit of
	 * its x, and records its tile; a slot with no match adds nothing, which shortens the list.
	 */
	private static List<Integer> taskBarTiles(Table pTable)
	{
		List<Integer> tiles = new java.util.ArrayList<Integer>();
		for (int i = 0; i < 5; i++)
		{
			float[] at = Table.taskBarChip(i);
			for (org.andengine.entity.scene.ITouchArea area : pTable.scene().getTouchAreas())
				if (area instanceof AnimatedSprite && ((AnimatedSprite) area).getY() == at[1] && Math.abs(((AnimatedSprite) area).getX() - at[0]) < 1)
				{
					tiles.add(((AnimatedSprite) area).getCurrentTileIndex());
					break;
				}
		}
		return tiles;
	}

	@Test
	public void betPast500ShowsBetLimitDialog()
	{
		Table table = Table.startWithBalance(1000);
		table.run(2.1);
		table.tap(Table.taskBarChip(4));
		// Five 100 chips make a 500 bet, which is the limit, and no dialog shows; a sixth chip
		// would make 600.
		for (int n = 1; n <= 5; n++)
			table.tap(Table.number(n));
		assertEquals(500.0, table.container().betAmount, 0);
		assertNull(table.dialog());

		table.tap(Table.number(6));
		assertTrue(table.dialog() instanceof BetLimitExceedsDialogBox);
		// The refused chip is not taken: 1000 - 500 = 500 credits remain.
		assertEquals(500.0, table.container().betAmount, 0);
		assertEquals(500.0, table.container().totalAmount, 0);

		table.tap(Table.DIALOG_OK);
		assertNull(table.dialog());
	}

	@Test
	public void betAboveBalanceShowsInsufficientBalanceDialog()
	{
		Table table = Table.startWithBalance(30);
		table.run(2.1);
		table.tap(Table.taskBarChip(3));
		table.tap(Table.number(8));
		assertNull(table.dialog());

		// The first 25 left 5 credits, too few for a second 25.
		table.tap(Table.number(9));
		assertTrue(table.dialog() instanceof InsufficeintBalanceDialog);
		assertEquals(5.0, table.container().totalAmount, 0);
		assertEquals(25.0, table.container().betAmount, 0);
		table.tap(Table.DIALOG_OK);
		assertNull(table.dialog());
	}

	@Test
	public void raisingAChipOfAnotherPriceChecksTheBalanceAgainstItsOwnPrice()
	{
		Table table = Table.startWithBalance(60);
		table.run(2.1);
		table.tap(Table.taskBarChip(3));
		table.tap(Table.number(8));
		table.tap(Table.number(11));
		// Two 25 chips from 60 leave 10 credits against a 50 bet.
		assertEquals("[10.00, 50.00, 0.0]", table.scoreBox().toString());

		table.tap(Table.taskBarChip(2));
		// With the 10 chip chosen, tapping the cell that holds a 25 chip would raise that chip by
		// 25, more than the 10 left, so the dialog shows.
		table.tap(Table.number(8));
		assertTrue(table.dialog() instanceof InsufficeintBalanceDialog);
		assertEquals("[10.00, 50.00, 0.0]", table.scoreBox().toString());

		table.tap(Table.DIALOG_OK);
		// A fresh cell takes a 10 chip, spending the last 10 credits and bringing the bet to 60.
		table.tap(Table.number(17));
		assertEquals(0.0, table.container().totalAmount, 0);
		assertEquals("60.00", table.scoreBox().get(1));
	}

	/** The newest number of the last-numbers column, as shown. */
	private static String lastNumber(Table pTable)
	{
		// The newest entry sits to the right of x 940, at y 435.
		for (Text text : Table.visibleTexts(pTable.container()))
			if (text.getX() > 940 && Math.abs(text.getY() - 435) < 1)
				return text.getText().toString();
		return null;
	}

	@Test
	public void confirmedSpinTurnsWheelPaysShowsResultAndStoresBalance()
	{
		Table table = Table.open();
		Container container = table.container();
		// This spin becomes the ADMOB_TIMER_SHOW-th, so the static interstitial is expected at the
		// end.
		Roulette.self.numOfSpin = Roulette.ADMOB_TIMER_SHOW - 1;
		table.tap(Table.number(17));
		table.tap(Table.SPIN);
		table.run(1);
		assertTrue(table.dialog() instanceof ConfirmSpinDialogBox);

		table.tap(Table.CONFIRM_OK);
		table.run(3);
		assertNull(table.dialog());
		// While the ball rolls, the container sits at x 819.2, which is 0.8 of the 1024 width, and
		// it returns to 0 with the result.
		assertEquals(819.2f, container.getX(), 0.01f);
		assertTrue(container.isBallRolling());
		table.run(20);

		assertTrue(table.dialog() instanceof WinLoseDialogBox);
		String number = lastNumber(table);
		assertTrue(number.matches("00|[0-9]|[12][0-9]|3[0-6]"));
		// A win on 17 adds 36 to the 499 left after the 1 bet, giving 535; any other number leaves
		// 499, and the stored balance must match.
		long expected = "17".equals(number) ? 499 + 36 : 499;
		assertEquals(expected, (long) container.totalAmount);
		assertEquals(expected, table.storedBalance());
		assertEquals(0f, container.getX(), 0.01f);
		assertTrue(AppStart.logged("InterstitialAd").contains("show YOUR_ADMOB_INTERSTITIAL_ID"));

		table.tap(Table.RESULT_OK);
		assertNull(table.dialog());
		assertFalse(container.isBallRolling());
	}

	@Test
	public void cancelledSpinSpinsNothing()
	{
		Table table = Table.open();
		table.tap(Table.number(17));
		table.tap(Table.SPIN);
		table.run(1);
		table.tap(Table.CONFIRM_CANCEL);
		table.run(5);

		assertNull(table.dialog());
		assertEquals(0f, table.container().getX(), 0);
		assertFalse(table.container().isBallRolling());
		assertEquals(499.0, table.container().totalAmount, 0);
		// The shown credits keep the 1 bet out, but the stored balance stays at 500.
		assertEquals(500, table.storedBalance());
	}

	@Test
	public void settingsTurnSoundOffAndTimerOnKeepThemAndTimerOpensConfirmation()
	{
		Table table = Table.open();
		table.tap(Table.SETTINGS);
		assertTrue(table.dialog() instanceof SettingDialog);

		// Sound goes off and the timer on, each written to preferences at once; the two sound taps
		// below turn sound on and then off again, leaving it off.
		table.tap(Table.SETTINGS_SOUND);
		table.tap(Table.SETTINGS_TIMER);
		assertFalse(GameManager.isSoundEnable);
		assertFalse(table.mGame.getPreferences(0).getBoolean("PREF_SOUND_ENABLED", true));
		assertTrue(table.mGame.getPreferences(0).getBoolean("PREF_TIMER_ENABLED", false));
		table.tap(Table.SETTINGS_SOUND);
		assertTrue(GameManager.isSoundEnable);
		assertTrue(table.mGame.getPreferences(0).getBoolean("PREF_SOUND_ENABLED", false));
		table.tap(Table.SETTINGS_SOUND);

		table.tap(Table.SETTINGS_BACK);
		assertNull(table.dialog());
		// With the timer on, no confirmation shows after 57 seconds, but one does by 61.
		table.run(57);
		assertNull(table.dialog());
		table.run(4);
		assertTrue(table.dialog() instanceof ConfirmSpinDialogBox);

		// a spin cancelled while the countdown runs starts it again from 59, once
		table.tap(Table.CONFIRM_CANCEL);
		table.run(10);
		table.tap(Table.SPIN);
		table.run(1);
		table.tap(Table.CONFIRM_CANCEL);
		table.run(57);
		assertNull(table.dialog());
		table.run(4);
		assertTrue(table.dialog() instanceof ConfirmSpinDialogBox);
	}

	@Test
	public void backShowsMenuWithStoredBalanceAndPlayReturnsToTable()
	{
		Table table = Table.open();
		table.tap(Table.number(17));

		// The menu shows the stored 500, not the 499 left after the unspun chip.
		table.mGame.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		table.run(0.5);
		assertTrue(table.scene() instanceof MenuScene);
		List<Text> texts = Table.visibleTexts(table.scene());
		assertEquals("$ 500", texts.get(texts.size() - 1).getText().toString());

		table.tap(Table.MENU_PLAY);
		assertTrue(table.scene() instanceof GameScene);
		// Back at the table, the chip is gone and its credit returned.
		assertEquals("500.00", table.scoreBox().get(0));
	}

	@Test
	public void rateButtonOpensStorePageAndRecordsReview()
	{
		Table table = Table.open();
		table.tap(Table.RATE);

		Intent store = shadowOf(table.mGame).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The store link is built from the app's package name.
		assertEquals(Uri.parse("market://details?id=com.velnonia.magicgame"), store.getData());
		assertTrue(table.mGame.getPreferences(0).getBoolean("PREF_GIVING_REVIEWS", false));
		assertTrue(GameManager.hasGivenReview);
	}

	@Test
	public void coinButtonStartsUnpaidCoinsPurchase()
	{
		Table table = Table.open();
		table.tap(Table.COINS);

		assertTrue(AppStart.logged("IabHelper").contains("purchase flow for coins"));
		// Tapping only starts the purchase flow; the coin count stays at 100.
		assertEquals(100, Globals.user.getUserCoins());
	}

	@Test
	public void chipOnGroupCellShowsTheNumbersItCovers()
	{
		Table table = Table.open();
		// Holding a group cell highlights every number it covers plus the group cell itself; for
		// example, 4-9 covers the six numbers 4 to 9.
		assertGroup(table, new float[] { 218.9f, 230f }, "1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 1-12");
		assertGroup(table, new float[] { 399.8f, 178.65f }, "1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36, RED");
		assertGroup(table, new float[] { 852.05f, 359.55f }, "2, 5, 8, 11, 14, 17, 20, 23, 26, 29, 32, 35, 2ND");
		assertGroup(table, new float[] { 218.9f, 272f }, "4, 5, 6, 7, 8, 9, 4-9");
	}

	private static void assertGroup(Table pTable, float[] pAt, String pExpected)
	{
		// The cell is pressed and held 0.1 seconds, and the shown cells are compared as sets, so
		// order is ignored; the 0.5 seconds after release pass before the next group is pressed.
		pTable.touch(android.view.MotionEvent.ACTION_DOWN, pAt[0], pAt[1]);
		pTable.run(0.1);
		assertEquals(new TreeSet<String>(Arrays.asList(pExpected.split(", "))), new TreeSet<String>(pTable.visibleCells()));
		pTable.touch(android.view.MotionEvent.ACTION_UP, pAt[0], pAt[1]);
		pTable.run(0.5);
	}

	private static String header(Table pTable, Chips pChip)
	{
		// The chip's label is the visible text within 10 units of the chip on both axes, or null
		// if there is none.
		for (Text text : Table.visibleTexts(pTable.container()))
			if (Math.abs(text.getY() - pChip.getY()) < 10 && Math.abs(text.getX() - pChip.getX()) < 10)
				return text.getText().toString();
		return null;
	}
}
