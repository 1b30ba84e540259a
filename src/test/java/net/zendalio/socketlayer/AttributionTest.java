/*
 * Drives the launcher's attribution flow under Robolectric. setUp relaunches through AppStart,
 * which resets the shared Globals state. Attribution then comes either as an install-referrer
 * broadcast or through the install-data callback of the listener that Globals.conversionManager
 * hands out. Results are read from the activities MainActivity starts, the browser's last loaded
 * URL and the lines the stub SDKs log in place of sending. The tests therefore depend on the call
 * order: launch, then attribution, then login or purchase.
 */
package net.zendalio.socketlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velnonia.magicgame.ConversionListener;
import com.velnonia.magicgame.MainApp;
import com.velnonia.magicgame.roulette.Roulette;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AttributionTest
{
	/**
	 * This is kept so started intents can be read from its shadow; the segment test replaces it
	 * with a fresh launch.
	 */
	private MainActivity mMain;

	@Before
	public void setUp()
	{
		mMain = AppStart.launch();
	}

	/**
	 * These values make a non-organic first launch; only the media source and campaign vary
	 * between tests.
	 */
	private static Map<String, String> installData(String mediaSource, String campaign)
	{
		Map<String, String> data = new HashMap<String, String>();
		data.put("af_status", "Non-organic");
		data.put("media_source", mediaSource);
		data.put("campaign", campaign);
		data.put("is_first_launch", "true");
		return data;
	}

	private void assertNothingStarted()
	{
		// getNextStartedActivity removes what it returns, so null means nothing was started since
		// the last read.
		assertNull(shadowOf(mMain).getNextStartedActivity());
	}

	@Test
	public void startWaitsForAttribution()
	{
		assertTrue(AppStart.logged("YandexMetrica").contains("activate YOUR_APPMETRICA_API_KEY"));
		assertTrue(AppStart.logged("AppsFlyerLib").contains("startTracking YOUR_APPSFLYER_DEV_KEY"));
		// Launch alone activates both SDKs and holds the "acquisition" lock, so nothing starts
		// before attribution arrives.
		assertTrue(Globals.startLocksHashSet.contains("acquisition"));
		assertNothingStarted();
	}

	@Test
	public void installReferrerStartsGameWithItsCampaignAsRedirectTarget()
	{
		// The decoded campaign "summer sale" lands in the ucmp segment and the source in uts;
		// every other segment is 0, and utm_medium appears nowhere.
		AppStart.installReferrer("utm_source=google-play&utm_medium=organic&utm_campaign=summer%20sale");

		assertEquals(Roulette.class.getName(), shadowOf(mMain).getNextStartedActivity().getComponent().getClassName());
		// The finished page contains the source text "{info}", so the browser loads it again with
		// the user-info string in its place.
		Globals.webController.setRedirectSource("{info}");
		AppStart.pageFinished("https://example.test/start?i={info}");
		assertEquals("https://example.test/start?i=ucnt_0|0|0_ucmp_summer sale_ofid_0_aid_0_lid_0_uts_google-play_utm_0_key_0",
				AppStart.lastLoadedUrl());
	}

	@Test
	public void installDataStartsGameAndReportsItOnce()
	{
		ConversionListener listener = Globals.conversionManager.getListener();
		// One callback starts the game, logs an "info" event whose status is the campaign, and
		// reports source and campaign as JSON. It also stores a utm line built from media_source
		// and af_status.
		listener.onInstallConversionDataLoaded(installData("facebook_ads", "spring"));

		assertEquals(Roulette.class.getName(), shadowOf(mMain).getNextStartedActivity().getComponent().getClassName());
		String tracked = AppStart.logged("AppsFlyerLib");
		assertTrue(tracked.contains("trackEvent info {"));
		assertTrue(tracked.contains("status=spring") && tracked.contains("media_source=facebook_ads"));
		assertTrue(AppStart.logged("YandexMetrica").contains("reportEvent getApps {\"medias\":\"facebook_ads\",\"camp\":\"spring\"}"));
		assertTrue(ConversionListener.InstallConversionData.endsWith("\nutm_source=facebook_ads&utm_medium=Non-organic"));
		// not authorised: no registration yet
		assertFalse(AppStart.logged("AppsFlyerLib").contains("af_complete_registration"));

		// a later referrer of lower trust and a second callback change nothing
		ShadowLog.clear();
		// Once attribution is taken, neither a weaker referrer nor a repeated callback starts
		// anything, changes the user info or logs another event.
		AppStart.installReferrer("utm_source=other&utm_campaign=winter");
		listener.onInstallConversionDataLoaded(installData("other", "winter"));
		assertNothingStarted();
		assertEquals("ucnt_0|0|0_ucmp_spring_ofid_0_aid_0_lid_0_uts_facebook_ads_utm_0_key_0", ConversionListener.GetUserInfo());
		assertFalse(AppStart.logged("AppsFlyerLib").contains("trackEvent"));
	}

	@Test
	public void authorisedUserFromKnownSourceIsRegisteredOnceWithPixel()
	{
		// Authorising first and then attributing from googleadwords_int registers the user as
		// "Google Ads". This starts PixelActivity with the campaign and loads the stored login
		// page instead of the game.
		Globals.user.storeAuthorization("https://example.test/login?key=1");
		Globals.conversionManager.getListener().onInstallConversionDataLoaded(installData("googleadwords_int", "spring"));

		Intent pixel = shadowOf(mMain).getNextStartedActivity();
		assertEquals(PixelActivity.class.getName(), pixel.getComponent().getClassName());
		assertEquals("spring", pixel.getStringExtra("campaign"));
		// the authorised user's page is shown instead of the game
		assertNothingStarted();
		assertEquals("https://example.test/login?key=1", AppStart.lastLoadedUrl());
		assertTrue(AppStart.logged("AppsFlyerLib").contains("trackEvent af_complete_registration {af_registration_method=Google Ads}"));

		ShadowLog.clear();
		// A second login neither registers again nor starts anything.
		Globals.user.storeAuthorization("https://example.test/login?key=2");
		assertFalse(AppStart.logged("AppsFlyerLib").contains("af_complete_registration"));
		assertNothingStarted();
	}

	@Test
	public void registrationIsRetriedOnLogin()
	{
		Globals.conversionManager.getListener().onInstallConversionDataLoaded(installData("Facebook Ads", "spring"));
		// This read takes the game's intent out of the queue, so the read after login sees the
		// pixel.
		shadowOf(mMain).getNextStartedActivity();
		assertFalse(AppStart.logged("AppsFlyerLib").contains("af_complete_registration"));

		// Registration waits for login here; "Facebook Ads" is reported as "Facebook".
		Globals.user.storeAuthorization("https://example.test/login?key=1");

		assertTrue(AppStart.logged("AppsFlyerLib").contains("trackEvent af_complete_registration {af_registration_method=Facebook}"));
		assertEquals(PixelActivity.class.getName(), shadowOf(mMain).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void unknownSourceIsNotRegistered()
	{
		Globals.user.storeAuthorization("https://example.test/login?key=1");
		Globals.conversionManager.getListener().onInstallConversionDataLoaded(installData("organic_search", "spring"));

		assertFalse(AppStart.logged("AppsFlyerLib").contains("af_complete_registration"));
		// The registration is also stored as a user flag under the event name, which stays unset
		// here.
		assertFalse(Globals.user.getUserFlag("af_complete_registration"));
	}

	@Test
	public void onlyFirstPurchaseTracksPurchase()
	{
		Globals.conversionManager.getListener().onInstallConversionDataLoaded(installData("appsflyer_test", "spring"));

		Globals.user.storePaymentAction();
		Globals.user.storePaymentAction();

		String log = AppStart.logged("AppsFlyerLib");
		// Equal first and last positions mean at most one af_purchase line; the check that follows
		// rules out the case where both are -1.
		assertEquals(log.indexOf("trackEvent af_purchase {af_registration_method=AppsFlyer_Test}"),
				log.lastIndexOf("trackEvent af_purchase"));
		assertTrue(log.contains("trackEvent af_purchase"));
		assertTrue(AppStart.logged("YandexMetrica").contains("reportEvent af_purchase {\"media_source\":\"appsflyer_test\"}"));
	}

	@Test
	public void moreTrustedReferrerReplacesLessTrustedOneNotTheOtherWay()
	{
		// MEDIUM is accepted while nothing is stored, HIGHT replaces it, and a later MEDIUM, or a
		// HIGHT without utm_source, leaves "trusted" in place.
		ConversionManager.obtainReffererString(mMain, "utm_source=first", ConversionManager.TRUST_LEVEL.MEDIUM);
		assertTrue(ConversionListener.GetUserInfo().contains("_uts_first_"));

		ConversionManager.obtainReffererString(mMain, "utm_source=trusted&utm_campaign=c1", ConversionManager.TRUST_LEVEL.HIGHT);
		assertEquals("ucnt_0|0|0_ucmp_c1_ofid_0_aid_0_lid_0_uts_trusted_utm_0_key_0", ConversionListener.GetUserInfo());

		ConversionManager.obtainReffererString(mMain, "utm_source=later", ConversionManager.TRUST_LEVEL.MEDIUM);
		assertTrue(ConversionListener.GetUserInfo().contains("_uts_trusted_"));

		// a referrer without utm_source hands nothing on
		ConversionManager.obtainReffererString(mMain, "gclid=abc", ConversionManager.TRUST_LEVEL.HIGHT);
		assertTrue(ConversionListener.GetUserInfo().contains("_uts_trusted_"));
	}

	@Test
	public void userInfoSegmentsLabelIdsAndTakeOnlyAPresentFirstIdOfMultiPrefixes()
	{
		Map<String, String> data = installData("src", "camp");
		data.put("adset", "set1");
		data.put("af_channel", "chan");
		data.put("af_ad", "ad9");
		data.put("af_sub1", "s1");
		Globals.conversionManager.getListener().onInstallConversionDataLoaded(data);
		// Without af_adset, ucnt is a pipe-joined list filled from adset and af_channel, aid takes
		// af_ad and utm takes af_sub1.
		assertEquals("ucnt_aid|set1|source|chan|0_ucmp_camp_ofid_0_aid_ad9_lid_0_uts_src_utm_s1_key_0", ConversionListener.GetUserInfo());

		// A relaunch is needed because a second callback would change nothing. With af_adset
		// present, ucnt becomes just its value and aid takes adgroup ahead of af_ad.
		mMain = AppStart.launch();
		data.put("af_adset", "first");
		data.put("adgroup", "group");
		Globals.conversionManager.getListener().onInstallConversionDataLoaded(data);
		assertEquals("ucnt_first_ucmp_camp_ofid_0_aid_group_lid_0_uts_src_utm_s1_key_0", ConversionListener.GetUserInfo());
	}

	@Test
	public void restartTrackingTracksAgain()
	{
		// The log is cleared so that only the restartTracking call can produce the startTracking
		// line.
		ShadowLog.clear();
		((MainApp) RuntimeEnvironment.getApplication()).restartTracking();
		assertTrue(AppStart.logged("AppsFlyerLib").contains("startTracking YOUR_APPSFLYER_DEV_KEY"));
	}
}
