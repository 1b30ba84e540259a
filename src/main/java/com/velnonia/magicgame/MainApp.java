/*
 * Application start-up that activates AppMetrica with crash reporting and installed-app
 * collection, then initializes AppsFlyer with the listener from Globals.conversionManager and
 * starts tracking.
 */
package com.velnonia.magicgame;

import android.support.multidex.MultiDexApplication;

import com.appsflyer.AppsFlyerLib;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import net.zendalio.socketlayer.Globals;

public class MainApp extends MultiDexApplication {
    private static final String AF_ID = "YOUR_APPSFLYER_DEV_KEY";
    private static final String YM_ID = "YOUR_APPMETRICA_API_KEY";

    @Override
    public void onCreate() {
        super.onCreate();

        //Yandex metrics SDK initialize
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(YM_ID)
                .withInstalledAppCollecting(true)
                .withCrashReporting(true)
                .build();

        YandexMetrica.activate(getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(this);

        //AppsFlyer SDK initialize
        AppsFlyerLib.getInstance().init(AF_ID, Globals.conversionManager.getListener());
        // init runs first, so the conversion listener is registered before tracking starts.
        AppsFlyerLib.getInstance().startTracking(this, AF_ID);
        AppsFlyerLib.getInstance().setDebugLog(true);
    }

    /**
     * Starts AppsFlyer tracking again with the same key used in onCreate.
     */
    public void restartTracking() {
        AppsFlyerLib.getInstance().startTracking(this, AF_ID);
    }
}
