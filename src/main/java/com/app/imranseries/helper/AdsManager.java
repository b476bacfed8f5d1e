/*
 * Ties the ad SDK builders to one Activity: it reads ad settings from AdsPref, copies them into
 * the builder objects and triggers their loads and shows. Each load method re-reads AdsPref at
 * call time, so values saved through saveAds apply on the next load. showInterstitialAd reads only
 * what loadInterstitialAd last stored in the interstitial builder, so that load must run first on
 * the same instance. saveAds and saveConfig forward server model fields into the given preference
 * stores.
 */
package com.app.imranseries.helper;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.core.content.SdkLogCallback;
import androidx.core.view.inputmethod.SharedCallback;

import com.app.imranseries.R;
import com.app.imranseries.database.prefs.AdsPref;
import com.app.imranseries.database.prefs.SharedPref;
import com.app.imranseries.model.Ads;
import com.app.imranseries.model.App;
import com.app.imranseries.model.Url;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.internal.client.zzej;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.solodroid.ads.sdk.format.AdNetwork;
import com.solodroid.ads.sdk.format.BannerAd;
import com.solodroid.ads.sdk.format.InterstitialAd;
import com.solodroid.ads.sdk.format.NativeAd;
import com.solodroid.ads.sdk.gdpr.GDPR;
import com.solodroid.ads.sdk.gdpr.LegacyGDPR;
import com.solodroid.ads.sdk.helper.AudienceNetworkInitializeHelper;

public class AdsManager {

    Activity activity;
    LegacyGDPR legacyGDPR;
    GDPR gdpr;
    BannerAd.Builder bannerAd;
    InterstitialAd.Builder interstitialAd;
    NativeAd.Builder nativeAd;
    AdNetwork.Initialize adNetwork;
    AdsPref adsPref;
    SharedPref sharedPref;

    /**
     * Every helper is built once here and reused, so fields set on a builder by one load call are
     * still there for later calls such as showInterstitialAd.
     */
    public AdsManager(Activity context) {
        this.activity = context;
        sharedPref = new SharedPref(activity);
        adsPref = new AdsPref(activity);
        legacyGDPR = new LegacyGDPR(activity);
        gdpr = new GDPR(activity);
        adNetwork = new AdNetwork.Initialize(activity);
        bannerAd = new BannerAd.Builder(activity);
        interstitialAd = new InterstitialAd.Builder(activity);
        nativeAd = new NativeAd.Builder(activity);
    }

    public void destroyBannerAd() {
        bannerAd.getClass();
    }

    /**
     * Runs SDK setup for the primary ad type, then again for the backup type; both passes require
     * the ad status to equal "1" exactly. Types are matched as exact strings, and a type not
     * listed runs no setup but is still logged.
     */
    public void initializeAd() {
        adNetwork.b = adsPref.getAdStatus();
        adNetwork.c = adsPref.getAdType();
        adNetwork.d = adsPref.getBackupAds();
        adsPref.getStartappAppId();
        adsPref.getUnityGameId();
        adsPref.getIronSourceAppKey();
        adNetwork.e = false;

        if (adNetwork.b.equals("1")) {
            switch (adNetwork.c) {
                // Arrow cases do not fall through, so at most one group runs for each type.
                case "admob", "google_ad_manager", "fan_bidding_admob", "fan_bidding_ad_manager" -> {
                    zzej.c().d(adNetwork.a, new com.solodroid.ads.sdk.format.a_2(0));
                    AudienceNetworkInitializeHelper.b(adNetwork.a, adNetwork.e);
                }
                case "fan", "facebook" -> AudienceNetworkInitializeHelper.b(adNetwork.a, adNetwork.e);
                case "startapp", "unity", "applovin", "applovin_max", "fan_bidding_applovin_max" -> {
                    AppLovinSdk.getInstance(adNetwork.a).setMediationProvider("max");
                    AppLovinSdk.getInstance(adNetwork.a).initializeSdk(new SdkLogCallback(8));
                    AudienceNetworkInitializeHelper.a(adNetwork.a);
                }
                case "applovin_discovery" -> AppLovinSdk.initializeSdk(adNetwork.a);
            }
            Log.d("AdNetwork", "[" + adNetwork.c + "] is selected as Primary Ads");
        }
        if (adNetwork.b.equals("1")) {
            // When backup and primary name the same type, setup for that network runs again here.
            switch (adNetwork.d) {
                case "admob", "google_ad_manager", "fan_bidding_admob", "fan_bidding_ad_manager" -> {
                    zzej.c().d(adNetwork.a, new com.solodroid.ads.sdk.format.a_2(1));
                    AudienceNetworkInitializeHelper.a(adNetwork.a);
                }
                case "fan", "facebook" ->
                        AudienceNetworkInitializeHelper.b(adNetwork.a, adNetwork.e);
                case "startapp", "unity", "applovin", "applovin_max", "fan_bidding_applovin_max" -> {
                    AppLovinSdk.getInstance(adNetwork.a).setMediationProvider("max");
                    AppLovinSdk.getInstance(adNetwork.a).initializeSdk(new SdkLogCallback(9));
                    AudienceNetworkInitializeHelper.a(adNetwork.a);
                }
                case "applovin_discovery" -> AppLovinSdk.initializeSdk(adNetwork.a);
            }
            Log.d("AdNetwork", "[" + adNetwork.d + "] is selected as Backup Ads");
        }
    }

    /**
     * Copies the current banner ids, dark-theme flag and position into the banner builder, then
     * calls its a().
     */
    public void loadBannerAd(int position) {
        bannerAd.f = adsPref.getAdStatus();
        bannerAd.g = adsPref.getAdType();
        bannerAd.h = adsPref.getBackupAds();
        bannerAd.i = adsPref.getAdMobBannerId();
        bannerAd.j = adsPref.getAdManagerBannerId();
        bannerAd.k = adsPref.getFanBannerUnitId();
        adsPref.getUnityBannerPlacementId();
        bannerAd.l = adsPref.getAppLovinBannerAdUnitId();
        bannerAd.m = adsPref.getAppLovinBannerZoneId();
        adsPref.getIronSourceBannerId();
        bannerAd.o = sharedPref.getIsDarkTheme();
        bannerAd.n = position;
        bannerAd.a();
    }

    /**
     * placementStatus goes into r and interval into s; showInterstitialAd returns early when r is
     * 0 and uses s as its counter threshold.
     */
    public void loadInterstitialAd(int placementStatus, int interval) {
        interstitialAd.j = adsPref.getAdStatus();
        interstitialAd.k = adsPref.getAdType();
        interstitialAd.l = adsPref.getBackupAds();
        interstitialAd.m = adsPref.getAdMobInterstitialId();
        interstitialAd.n = adsPref.getAdManagerInterstitialId();
        interstitialAd.o = adsPref.getFanInterstitialUnitId();
        adsPref.getUnityInterstitialPlacementId();
        interstitialAd.p = adsPref.getAppLovinInterstitialAdUnitId();
        interstitialAd.q = adsPref.getAppLovinInterstitialZoneId();
        adsPref.getIronSourceInterstitialId();
        interstitialAd.s = interval;
        interstitialAd.r = placementStatus;
        interstitialAd.c();
    }

    /**
     * Fills the native builder from AdsPref plus the given position and template, then calls a().
     */
    public void loadNativeAd(int position, String template) {
        nativeAd.r = adsPref.getAdStatus();
        nativeAd.s = adsPref.getAdType();
        nativeAd.t = adsPref.getBackupAds();
        nativeAd.u = adsPref.getAdMobNativeId();
        nativeAd.v = adsPref.getAdManagerNativeId();
        nativeAd.w = adsPref.getFanNativeUnitId();
        nativeAd.x = adsPref.getAppLovinNativeAdManualUnitId();
        nativeAd.y = adsPref.getAppLovinBannerMrecZoneId();
        nativeAd.z = position;
        nativeAd.A = sharedPref.getIsDarkTheme();
        nativeAd.B = template;
        nativeAd.C = android.R.color.transparent;
        nativeAd.D = android.R.color.transparent;
        nativeAd.a();
        // The builder's a must contain a view with id native_ad_view_container; it gets the dark
        // or light background to match the theme.
        if (sharedPref.getIsDarkTheme()) {
            nativeAd.b = nativeAd.a.findViewById(R.id.native_ad_view_container);
            nativeAd.b.setBackgroundResource(R.drawable.bg_native_ad_dark);
        } else {
            nativeAd.b = nativeAd.a.findViewById(R.id.native_ad_view_container);
            nativeAd.b.setBackgroundResource(R.drawable.bg_native_ad_light);
        }
    }

    /**
     * Reloads the banner only when ads are on, the stored ironSource banner id is not "0", and
     * "ironsource" is the primary or backup type; for any other setup this does nothing.
     */
    public void resumeBannerAd(int position) {
        if (adsPref.getAdStatus().equals("1")) {
            if (!adsPref.getIronSourceBannerId().equals("0")) {
                if (adsPref.getAdType().equals("ironsource") || adsPref.getBackupAds().equals("ironsource")) {
                    loadBannerAd(position);
                }
            }
        }
    }

    /**
     * Arguments are passed by position, so their order must match AdsPref.saveAds; swapping two
     * String arguments would still compile. The adsPref parameter is used, not this instance's
     * field.
     */
    public void saveAds(AdsPref adsPref, Ads ads) {
        adsPref.saveAds(
                ads.ad_status,
                ads.ad_type,
                ads.backup_ads,
                ads.admob_publisher_id,
                ads.admob_app_id,
                ads.admob_banner_unit_id,
                ads.admob_interstitial_unit_id,
                ads.admob_native_unit_id,
                ads.admob_app_open_ad_unit_id,
                ads.ad_manager_banner_unit_id,
                ads.ad_manager_interstitial_unit_id,
                ads.ad_manager_native_unit_id,
                ads.ad_manager_app_open_ad_unit_id,
                ads.fan_banner_unit_id,
                ads.fan_interstitial_unit_id,
                ads.fan_native_unit_id,
                ads.startapp_app_id,
                ads.unity_game_id,
                ads.unity_banner_placement_id,
                ads.unity_interstitial_placement_id,
                ads.applovin_banner_ad_unit_id,
                ads.applovin_interstitial_ad_unit_id,
                ads.applovin_native_ad_manual_unit_id,
                ads.applovin_app_open_ad_unit_id,
                ads.applovin_banner_zone_id,
                ads.applovin_banner_mrec_zone_id,
                ads.applovin_interstitial_zone_id,
                ads.ironsource_app_key,
                ads.ironsource_banner_placement_name,
                ads.ironsource_interstitial_placement_name,
                ads.interstitial_ad_interval
        );
    }

    public void saveConfig(SharedPref sharedPref, App app, Url url) {
        // Mixes App and Url fields in one positional call, so the order must match
        // SharedPref.saveConfig.
        sharedPref.saveConfig(
                app.show_book_detail_view,
                app.show_related_book,
                app.allow_save_book_in_storage,
                app.swipe_horizontal_reading_book,
                app.show_scroll_handle_reading_book,
                app.custom_label_list,
                url.more_apps_url,
                url.privacy_policy_url,
                url.redirect_url
        );
    }

    /**
     * Shows an ad only on the call where the counter i equals the interval s, then resets i to 1.
     * Example with s = 3 and i at 1: the first call sees 1 and makes it 2, the second makes it 3,
     * the third matches, shows an ad and resets to 1, so every third call shows one.
     */
    public void showInterstitialAd() {
        if (interstitialAd.j.equals("1")) {
            // A placement status of 0 disables the interstitial and leaves the counter unchanged.
            if (interstitialAd.r == 0) {
                return;
            }
            int i = interstitialAd.i;
            // An ad is shown only once the click counter reaches the interval
            if (i == interstitialAd.s) {
                // Only the primary type k is mapped; unknown strings give -1, which matches no
                // case below, so nothing shows but the counter still resets.
                int adType = switch (interstitialAd.k) {
                    case "admob" -> 0;
                    case "fan_bidding_admob" -> 1;
                    case "google_ad_manager" -> 2;
                    case "fan_bidding_ad_manager" -> 3;
                    case "fan" -> 4;
                    case "facebook" -> 5;
                    case "startapp" -> 6;
                    case "unity" -> 7;
                    case "applovin" -> 8;
                    case "applovin_max" -> 9;
                    case "fan_bidding_applovin_max" -> 10;
                    case "applovin_discovery" -> 11;
                    case "mopub" -> 12;
                    case "ironsource" -> 13;
                    case "fan_bidding_ironsource" -> 14;
                    case "wortise" -> 15;
                    default -> -1;
                };
                switch (adType) {
                    case 0:
                    case 1:
                        // If the loaded ad object is null, the builder's e() is called instead of
                        // a show.
                        if (interstitialAd.b != null) {
                            interstitialAd.b.e(interstitialAd.a);
                            Log.d("AdNetwork", "admob interstitial not null");
                        } else {
                            interstitialAd.e();
                            Log.d("AdNetwork", "admob interstitial null");
                        }
                        break;
                    case 2:
                    case 3:
                        if (interstitialAd.c != null) {
                            interstitialAd.c.e(interstitialAd.a);
                            Log.d("AdNetwork", "ad manager interstitial not null");
                        } else {
                            interstitialAd.e();
                            Log.d("AdNetwork", "ad manager interstitial null");
                        }
                        break;
                    case 4:
                    case 5:
                        // The ad must be non-null and report isAdLoaded before show is called.
                        if (interstitialAd.d != null && interstitialAd.d.isAdLoaded()) {
                            interstitialAd.d.show();
                            Log.d("AdNetwork", "fan interstitial not null");
                        } else {
                            interstitialAd.e();
                            Log.d("AdNetwork", "fan interstitial null");
                        }
                        break;
                    case 8:
                    case 9:
                    case 10:
                        // Requires both a non-null ad and isReady; otherwise the same e() fallback
                        // runs.
                        if (interstitialAd.e != null && interstitialAd.e.isReady()) {
                            Log.d("AdNetwork", "ready : " + interstitialAd.i);
                            interstitialAd.e.showAd();
                            Log.d("AdNetwork", "show ad");
                        } else {
                            interstitialAd.e();
                        }
                        break;
                    case 11:
                        // This type has no fallback: a null f shows nothing.
                        if (interstitialAd.f != null) {
                            interstitialAd.f.showAndRender(interstitialAd.g);
                        }
                        break;
                }
                // The reset happens whether or not an ad appeared, so a failed show still starts a
                // new interval.
                interstitialAd.i = 1;
            } else {
                interstitialAd.i = i + 1;
            }
            Log.d("AdNetwork", "Current counter : " + interstitialAd.i);
        }
    }

    /**
     * Asks the User Messaging Platform for a consent update with default parameters, stores the
     * ConsentInformation on gdpr.a, and hands the success and failure callbacks to
     * requestConsentInfoUpdate.
     */
    public void updateConsentStatus() {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        gdpr.a = UserMessagingPlatform.getConsentInformation(gdpr.c);
        gdpr.a.requestConsentInfoUpdate(gdpr.c, params, new SharedCallback(gdpr, 15), new SdkLogCallback(13));
        Log.d("GDPR", "AdMob GDPR is selected");
    }

}
