/*
 * Receives AppsFlyer install attribution, copies selected attribution fields into a static map,
 * and turns them into an underscore-separated string. That string either becomes the web
 * controller's redirect target or, when start locks are pending, the "acquisition" lock is
 * released instead. Only the first install callback in a process takes the full path, guarded by
 * sessionCount. As a user listener it also sends one-time registration and first-purchase events
 * once the user is logged in, using the media source and campaign kept in _pendingMS and
 * _pendingCA. setLowTrustedData fills the same map from a caller-supplied source.
 */
package com.velnonia.magicgame;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.zendalio.socketlayer.ConversionManager;
import net.zendalio.socketlayer.Globals;
import net.zendalio.socketlayer.MainActivity;
import net.zendalio.socketlayer.UserData;

public class ConversionListener implements AppsFlyerConversionListener, UserData.IUserListener {
    private static final String TAG = ConversionListener.class.getCanonicalName();
    /**
     * Summary text built on the first install callback; static, so it lasts for the process and is
     * appended to rather than replaced.
     */
    public static String InstallConversionData = "";
    /**
     * Counts processed install callbacks; any value above zero makes setInstallData take its short
     * path and makes setLowTrustedData do nothing.
     */
    public static int sessionCount = 0;

    /**
     * Campaign and media source from the first install callback, set to "none" when absent.
     */
    public static String CA = "none";
    public static String MR = "none";


    /**
     * Overwrites the stored media source; a later first install callback replaces it again.
     */
    public static void setMRValue(String media) {
        MR = media;
    }

    /**
     * Kept for the user callbacks, so registration tracking can be retried on login and purchases
     * can carry the source.
     */
    private String _pendingMS = "";
    private String _pendingCA = "";

    /* --------------------------------------------------------------------------------------------*/
    // Attribution values collected for the redirect target

    private static Map<String,String> data = new HashMap<String, String>();
    // Organize data in order of insertion
    private static Map<String,String[]> mergeData = new LinkedHashMap<String, String[]>()
    {{
        // Each key is an output prefix, and its array lists the attribution keys read for it, in
        // output order; the LinkedHashMap keeps GetUserInfo's segments in this insertion order.
        put("ucnt_", new String[]{"af_adset", "adset",   "af_channel", "adset_id"});
        put("ucmp_", new String[]{"campaign"});

        put("ofid_", new String[]{"af_sub_siteid"});

        put("aid_", new String[]{"adgroup",   "af_ad"});
        put("lid_", new String[]{"af_siteid"});

        put("uts_", new String[]{"media_source"});
        put("utm_", new String[]{"af_sub1"});
        put("key_", new String[]{"af_sub2"});
    }};

    /**
     * Label written before the value of these attribution keys in GetUserInfo, e.g. "aid|" before
     * the adset value.
     */
    private static Map<String, String> additionalId = new HashMap<String, String>(){{
        put("adset", "aid");
        put("af_channel", "source");
        put("adset_id", "as.id");
    }};

    // Prefixes whose first found id is used and the rest are skipped
    private static Map<String,Boolean> multiData = new HashMap<String, Boolean>()
    {{
        // For these prefixes, a present first key supplies the only value; an absent first key is
        // skipped, and each remaining key then gives its value or 0.
        put("aid_", true);
        put("ucnt_", true);
    }};


    @Override
    public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
        Log.d(TAG, "onInstallConversionDataLoaded");
        for (String attrName : conversionData.keySet())
            Log.d(TAG, "attribute: " + attrName + " = " + conversionData.get(attrName));
        setInstallData(conversionData);
    }

    @Override
    public void onInstallConversionFailure(String errorMessage) {
        Log.d(TAG, "error getting conversion data: " + errorMessage);
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> attributionData) {
        Log.d(TAG, "onAppOpenAttribution");
        for (String attrName : attributionData.keySet())
            Log.d(TAG, "attribute: " + attrName + " = " + attributionData.get(attrName));
    }

    @Override
    public void onAttributionFailure(String errorMessage) {
        Log.d("AppsFlyer_4.8.15", "error onAttributionFailure : " + errorMessage);
    }

    public void setInstallData (Map<String, String> conversionData) {

        // Later callbacks only log their attributes and release the "acquisition" lock.
        if(sessionCount == 0) {
            // AppsFlyer tracker for new user
            String status, media_source, install_time, click_time, is_first_launch;
            String strTmp = "";
            // Missing keys are concatenated as the text "null".
            status  = "Install Type: "           + conversionData.get("af_status")           + "\n";
            media_source = "Media Source: "      + conversionData.get("media_source")        + "\n";
            install_time    = "Install Time(GMT): " + conversionData.get("install_time")     + "\n";
            click_time    = "Click Time(GMT): "  + conversionData.get("click_time")          + "\n";
            is_first_launch = "Is First Launch: "+ conversionData.get("is_first_launch")     + "\n";

            // Result: five labelled lines followed by
            // "utm_source=<media_source>&utm_medium=<af_status>", which is passed whole to
            // ConversionManager.
            InstallConversionData += status + media_source
                    + install_time + click_time + is_first_launch;
            // Raised before the remaining work, so a repeat callback or a later setLowTrustedData
            // call takes the short path.
            sessionCount++;
            Log.d(TAG, "setInstallData: " + InstallConversionData);
            strTmp += "utm_source=" + conversionData.get("media_source");
            strTmp += "&utm_medium=" + conversionData.get("af_status");
            InstallConversionData = InstallConversionData + strTmp;

            ReportConversion(InstallConversionData);
            // Must run before GetUserInfo below, which reads only the map that ParseData fills.
            ParseData(conversionData);
            CA = conversionData.get("campaign");
            MR = conversionData.get("media_source");
            // Receives the raw media source and campaign values, before the null replacement below.
            trackIfMS(MR, CA);

            if(CA == null) {
                CA = "none";
            }
            if(MR == null){
                MR = "none";
            }

            YandexMetrica.reportEvent("getApps", "{\"medias\":\"" + MR + "\",\"camp\":\"" + CA + "\"}");
            Map<String, Object> eventValue = new HashMap<String, Object>();
            eventValue.put("status", CA);
            eventValue.put("media_source", MR);

            // With start locks pending, this path releases the "acquisition" lock and does not set
            // the redirect target itself.
            if(Globals.startLocksHashSet.size() > 0)
                ((MainActivity) Globals.context).releaseLockForLoading("acquisition");
            else
                Globals.webController.setRedirectTarget(ConversionListener.GetUserInfo());

            // The "info" event carries the campaign under the key "status", along with the media
            // source; both are already defaulted to "none".
            AppsFlyerLib.getInstance().trackEvent(Globals.context, "info", eventValue);
        } else {
            for (Map.Entry<String, String> m : conversionData.entrySet()) {
                Log.d(TAG, ">>>setInstallData: " + m.getKey() + "=" + m.getValue());
            }
            ((MainActivity) Globals.context).releaseLockForLoading("acquisition");
        }
    }

    public void setLowTrustedData(@NonNull String media_source, String medium,
                    String term, String content, String campaign) {
        // Does not raise sessionCount, so a later first install callback still runs and rebuilds
        // the map.
        if(sessionCount == 0) {
            /* Inject data instead AppsFlyer */
            Map<String, String> injectMap = new HashMap<String, String>();
            // ParseData copies only keys listed in mergeData, so only media_source and campaign
            // reach GetUserInfo; medium, term and content are dropped.
            injectMap.put("media_source", media_source);

            if (medium != null)
                injectMap.put("medium", medium);

            if (term != null)
                injectMap.put("term", term);

            if (content != null)
                injectMap.put("content", content);

            if (campaign != null)
                injectMap.put("campaign", campaign);

            ParseData(injectMap);

            ((MainActivity) Globals.context).releaseLockForLoading("acquisition");
        }
    }

    /**
     * Every call records its arguments and subscribes this listener, so onLogin can retry after
     * the early returns below.
     */
    private void trackIfMS(@Nullable String media, @Nullable String camp) {
        _pendingMS = media;
        _pendingCA = camp;

        Globals.user.addUserListener(this);

        // The stored flag limits the registration event to once for as long as the flag store
        // keeps it.
        if(Globals.user.getUserFlag("af_complete_registration"))
            return;

        if(!Globals.user.isAutorizedUser())
            return; // track if registered

        if( media != null) {
            Log.d(TAG, "trackIfMS MR = " + media);
            String medias = media.toLowerCase(); // case-insensitive match

            Map<String, Object> eventValue = new HashMap<String, Object>();
            // A source matching none of the three substrings returns before the flag is stored, so
            // a later login tries again.
            if (medias.contains("facebook"))
                eventValue.put("af_registration_method", "Facebook");
            else if (medias.contains("googlead"))
                eventValue.put("af_registration_method", "Google Ads");
            else if (medias.contains("appsflyer_test"))
                eventValue.put("af_registration_method", "AppsFlyer_Test");
            else
                return;

            // Stored before sending, so any later call returns early.
            Globals.user.storeUserFlag("af_complete_registration");
            AppsFlyerLib.getInstance().trackEvent(Globals.context, "af_complete_registration", eventValue);

            if(camp != null)
                Globals.gameDelegate.trackPixel(camp);
        }
    }

    /**
     * A source with no recognized substring still sends the event, with empty parameters.
     */
    private void trackPayment(@Nullable String media) {
        Log.d(TAG, "trackPayment MR = " + media);
        if( media != null) {
            Map<String, Object> eventValue = getParamsForSource(media);
            AppsFlyerLib.getInstance().trackEvent(Globals.context, "af_purchase", eventValue);
        }
    }

    /**
     * The first matching substring, in the listed order, sets the method; an empty map is returned
     * when none match.
     */
    private Map<String, Object> getParamsForSource(@NonNull String source) {
        String medias = source.toLowerCase(); // case-insensitive match
        Map<String, Object> params = new HashMap<String, Object>();

        if (medias.contains("facebook"))
            params.put("af_registration_method", "Facebook");
        else if (medias.contains("googlead"))
            params.put("af_registration_method", "Google Ads");
        else if (medias.contains("appsflyer_test"))
            params.put("af_registration_method", "AppsFlyer_Test");

        return params;
    }

    private void ReportConversion(String params) {
        // Hands the summary text to ConversionManager at its high trust level.
        ConversionManager.obtainReffererString(Globals.context, params, ConversionManager.TRUST_LEVEL.HIGHT);
    }

    private void ParseData(Map<String, String> conversionData) {
        // Clearing first makes each call replace all collected values; keys present with a null
        // value are still copied and later print as "null".
        data.clear();
        for (Map.Entry<String, String[]> m : mergeData.entrySet()) {
            for (String attrName : m.getValue()) {
                if (conversionData.containsKey(attrName))
                    data.put(attrName, conversionData.get(attrName));
            }
        }
    }

    /**
     * Builds one segment per mergeData prefix, made of the prefix and pipe-separated values, and
     * joins the segments with underscores. With data {adset=X, campaign=C, media_source=M}: ucnt_
     * skips the absent af_adset and gives aid|X|0|0, and aid_ skips the absent adgroup and gives
     * 0, yielding "ucnt_aid|X|0|0_ucmp_C_ofid_0_aid_0_lid_0_uts_M_utm_0_key_0".
     */
    public static String GetUserInfo() {
        String url = "";

        for (Map.Entry<String, String[]> m : mergeData.entrySet()) {
            String pref = m.getKey();
            String[] ids = m.getValue();

            url += pref;

            boolean multi = multiData.containsKey(pref);

            for(String id : ids) {
                boolean exist = data.containsKey(id);

                if (exist && multi) {
                    url += additionalId.containsKey(id) ? additionalId.get(id) + "|" : "";
                    url += data.get(id) + "|";
                    break;
                }

                // An absent first key of a multi prefix adds no placeholder.
                if (multi) {
                    multi = false;
                    continue;
                }

                if (exist) {
                    url += additionalId.containsKey(id) ? additionalId.get(id) + "|" : "";
                    url += data.get(id) + "|";
                } else
                    url += "0|";
            }

            // Removes the one trailing pipe before closing the segment; the last underscore is
            // stripped at return.
            url = url.replaceAll("\\|$", "");
            url += "_";
        }

        return url.replaceAll("_$", "");
    }

    @Override
    public void onLogin() {
        // Retries only when trackIfMS recorded a non-empty media source.
        if(_pendingMS != null && !_pendingMS.isEmpty())
            trackIfMS(_pendingMS,_pendingCA);
    }

    @Override
    public void onPurchase() {
        // The media source is quoted as a JSON string; it reads "null" when no source was stored.
        YandexMetrica.reportEvent("af_purchase", "{\"media_source\":\"" + _pendingMS + "\"}");

        // The "payment/" flag limits the AppsFlyer purchase event to the first purchase; the
        // AppMetrica event above is sent on every purchase.
        if (!Globals.user.getUserFlag("payment/")) {
            trackPayment(_pendingMS);
            Globals.user.storeUserFlag("payment/");
        }
    }

    /**
     * Pending values stay in place for a later login.
     */
    @Override
    public void onLogout() {

    }

}
