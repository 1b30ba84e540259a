/*
 * Checks the UserData held in Globals.user after a launch: the coin balance, login state with its
 * listener calls, flags and counters, and coin purchases. The purchase tests use
 * IabHelper.markPaid to make a payment the next purchase or launch finds.
 */
package net.zendalio.socketlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.IabHelper;

@RunWith(RobolectricTestRunner.class)
public class UserDataTest
{
	/**
	 * Records listener calls by name, so the test can compare the order in which they arrive.
	 */
	private static class Recorder implements UserData.IUserListener
	{
		List<String> mEvents = new ArrayList<String>();

		public void onPurchase()
		{
			mEvents.add("purchase");
		}

		public void onLogin()
		{
			mEvents.add("login");
		}

		public void onLogout()
		{
			mEvents.add("logout");
		}
	}

	@Test
	public void coinsStartAt100AndNeverFallBelowZero()
	{
		AppStart.launch();
		assertEquals(100, Globals.user.getUserCoins());
		Globals.user.modifyUserCoins(25);
		assertEquals(125, Globals.user.getUserCoins());
		Globals.user.modifyUserCoins(-200);
		// Taking 200 from 125 stops at 0 instead of going negative.
		assertEquals(0, Globals.user.getUserCoins());
	}

	@Test
	public void loginKeepsAutologinUrlAndLogoutClearsIt()
	{
		AppStart.launch();
		Recorder recorder = new Recorder();
		Globals.user.addUserListener(recorder);
		assertFalse(Globals.user.isAutorizedUser());

		Globals.user.storeAuthorization("https://example.test/login?key=7");
		assertTrue(Globals.user.isAutorizedUser());
		assertEquals("https://example.test/login?key=7", Globals.user.getAutologinURL());

		Globals.user.resetAuthorization();
		assertFalse(Globals.user.isAutorizedUser());
		// Logout leaves an empty URL, not null.
		assertEquals("", Globals.user.getAutologinURL());

		Globals.user.storePaymentAction();
		// A purchase is announced after logout as well, and the listener sees each event in the
		// order it happened.
		assertEquals("[login, logout, purchase]", recorder.mEvents.toString());
	}

	@Test
	public void flagsAndCountedParametersAreKept()
	{
		AppStart.launch();
		assertFalse(Globals.user.getUserFlag("tutorial"));
		Globals.user.storeUserFlag("tutorial");
		assertTrue(Globals.user.getUserFlag("tutorial"));
		assertEquals(1, Globals.user.incUserParam("launches"));
		assertEquals(2, Globals.user.incUserParam("launches"));
	}

	@Test
	public void unpaidPurchaseLeavesCoinsAndPaidOneIsConsumedForCoins()
	{
		AppStart.launch();
		Globals.user.purchaseCoins();
		assertEquals(100, Globals.user.getUserCoins());

		IabHelper.markPaid("coins");
		Globals.user.purchaseCoins();
		// A paid purchase adds 100 coins and is consumed, so the next unpaid attempt adds nothing.
		assertEquals(200, Globals.user.getUserCoins());
		// consumed: buying again without paying gives nothing
		Globals.user.purchaseCoins();
		assertEquals(200, Globals.user.getUserCoins());
	}

	@Test
	public void paidPurchaseLeftFromBeforeIsConsumedAtStart()
	{
		// Marking the payment before launch shows that launch itself credits a payment left open.
		IabHelper.markPaid("coins");
		AppStart.launch();
		assertEquals(200, Globals.user.getUserCoins());
	}
}
