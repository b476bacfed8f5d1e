/*
 * Stores and reads the ad settings of the remote config in the "ads_setting" preferences. saveAds
 * writes every value through one editor, so a saved config replaces them together, and each getter
 * reads one key with a fixed default. The keys written by saveAds and read by the getters must
 * match letter for letter, as a mismatch makes the getter return its default.
 */
package com.app.imranseries.database.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad settings of the remote config, kept in the "ads_setting" preferences. Until a config is
 * saved, ads are off ("0") and every unit id is "0".
 */
public class AdsPref {

    /**
     * Each AdsPref over the same context opens the same stored file, so every instance sees the
     * same values.
     */
    private final SharedPreferences sharedPreferences;

    public AdsPref(Context context) {
        // MODE_PRIVATE keeps the file readable by this app only.
        this.sharedPreferences = context.getSharedPreferences("ads_setting", Context.MODE_PRIVATE);
    }

    /**
     * The values come in the order of the config's ads section, as AdsManager.saveAds passes them.
     */
    public void saveAds(String adStatus, String adType, String backupAds, String admobPublisherId,
                        String admobAppId, String admobBannerUnitId, String admobInterstitialUnitId,
                        String admobNativeUnitId, String admobAppOpenAdUnitId, String adManagerBannerUnitId,
                        String adManagerInterstitialUnitId, String adManagerNativeUnitId,
                        String adManagerAppOpenAdUnitId, String fanBannerUnitId, String fanInterstitialUnitId,
                        String fanNativeUnitId, String startappAppId, String unityGameId,
                        String unityBannerPlacementId, String unityInterstitialPlacementId,
                        String applovinBannerAdUnitId, String applovinInterstitialAdUnitId,
                        String applovinNativeAdManualUnitId, String applovinAppOpenAdUnitId,
                        String applovinBannerZoneId, String applovinBannerMrecZoneId,
                        String applovinInterstitialZoneId, String ironsourceAppKey,
                        String ironsourceBannerPlacementName, String ironsourceInterstitialPlacementName,
                        int interstitialAdInterval) {
        // One editor with a single apply holds 30 strings and one int in parameter order: the
        // values are in memory at once and written to disk in the background, so reads right after
        // see the new config. A null argument makes putString remove that key, so its getter falls
        // back to the default.
        sharedPreferences.edit()
                .putString("ad_status", adStatus)
                .putString("ad_type", adType)
                .putString("backup_ads", backupAds)
                .putString("admob_publisher_id", admobPublisherId)
                .putString("admob_app_id", admobAppId)
                .putString("admob_banner_unit_id", admobBannerUnitId)
                .putString("admob_interstitial_unit_id", admobInterstitialUnitId)
                .putString("admob_native_unit_id", admobNativeUnitId)
                .putString("admob_app_open_ad_unit_id", admobAppOpenAdUnitId)
                .putString("ad_manager_banner_unit_id", adManagerBannerUnitId)
                .putString("ad_manager_interstitial_unit_id", adManagerInterstitialUnitId)
                .putString("ad_manager_native_unit_id", adManagerNativeUnitId)
                .putString("ad_manager_app_open_ad_unit_id", adManagerAppOpenAdUnitId)
                .putString("fan_banner_unit_id", fanBannerUnitId)
                .putString("fan_interstitial_unit_id", fanInterstitialUnitId)
                .putString("fan_native_unit_id", fanNativeUnitId)
                .putString("startapp_app_id", startappAppId)
                .putString("unity_game_id", unityGameId)
                .putString("unity_banner_placement_id", unityBannerPlacementId)
                .putString("unity_interstitial_placement_id", unityInterstitialPlacementId)
                .putString("applovin_banner_ad_unit_id", applovinBannerAdUnitId)
                .putString("applovin_interstitial_ad_unit_id", applovinInterstitialAdUnitId)
                .putString("applovin_native_ad_manual_unit_id", applovinNativeAdManualUnitId)
                .putString("applovin_app_open_ad_unit_id", applovinAppOpenAdUnitId)
                .putString("applovin_banner_zone_id", applovinBannerZoneId)
                .putString("applovin_banner_mrec_zone_id", applovinBannerMrecZoneId)
                .putString("applovin_interstitial_zone_id", applovinInterstitialZoneId)
                .putString("ironsource_app_key", ironsourceAppKey)
                .putString("ironsource_banner_placement_name", ironsourceBannerPlacementName)
                .putString("ironsource_interstitial_placement_name", ironsourceInterstitialPlacementName)
                .putInt("interstitial_ad_interval", interstitialAdInterval)
                .apply();
    }

    /**
     * Read back as text, exactly as the config sent it.
     */
    public String getAdStatus() {
        return sharedPreferences.getString("ad_status", "0");
    }

    public String getAdType() {
        return sharedPreferences.getString("ad_type", "0");
    }

    /**
     * The one string default that is not "0": backup ads are "none" until a config sets them.
     */
    public String getBackupAds() {
        return sharedPreferences.getString("backup_ads", "none");
    }

    /**
     * The unit id getters below each return "0" while their key is missing, so a "0" means nothing
     * was saved for that key or the config itself held "0".
     */
    public String getAdMobBannerId() {
        return sharedPreferences.getString("admob_banner_unit_id", "0");
    }

    public String getAdMobInterstitialId() {
        return sharedPreferences.getString("admob_interstitial_unit_id", "0");
    }

    public String getAdMobNativeId() {
        return sharedPreferences.getString("admob_native_unit_id", "0");
    }

    /**
     * The app-open ids are stored per network, beside the banner, interstitial and native ids.
     */
    public String getAdMobAppOpenAdId() {
        return sharedPreferences.getString("admob_app_open_ad_unit_id", "0");
    }

    public String getAdManagerBannerId() {
        return sharedPreferences.getString("ad_manager_banner_unit_id", "0");
    }

    public String getAdManagerInterstitialId() {
        return sharedPreferences.getString("ad_manager_interstitial_unit_id", "0");
    }

    public String getAdManagerNativeId() {
        return sharedPreferences.getString("ad_manager_native_unit_id", "0");
    }

    /**
     * Same default as the other unit ids, so an unsaved id reads the same on every network.
     */
    public String getAdManagerAppOpenAdId() {
        return sharedPreferences.getString("ad_manager_app_open_ad_unit_id", "0");
    }

    public String getFanBannerUnitId() {
        return sharedPreferences.getString("fan_banner_unit_id", "0");
    }

    public String getFanInterstitialUnitId() {
        return sharedPreferences.getString("fan_interstitial_unit_id", "0");
    }

    public String getFanNativeUnitId() {
        return sharedPreferences.getString("fan_native_unit_id", "0");
    }

    public String getStartappAppId() {
        return sharedPreferences.getString("startapp_app_id", "0");
    }

    public String getUnityGameId() {
        return sharedPreferences.getString("unity_game_id", "0");
    }

    public String getUnityBannerPlacementId() {
        return sharedPreferences.getString("unity_banner_placement_id", "0");
    }

    public String getUnityInterstitialPlacementId() {
        return sharedPreferences.getString("unity_interstitial_placement_id", "0");
    }

    public String getAppLovinBannerAdUnitId() {
        return sharedPreferences.getString("applovin_banner_ad_unit_id", "0");
    }

    public String getAppLovinInterstitialAdUnitId() {
        return sharedPreferences.getString("applovin_interstitial_ad_unit_id", "0");
    }

    public String getAppLovinNativeAdManualUnitId() {
        return sharedPreferences.getString("applovin_native_ad_manual_unit_id", "0");
    }

    public String getAppLovinAppOpenAdUnitId() {
        return sharedPreferences.getString("applovin_app_open_ad_unit_id", "0");
    }

    /**
     * Zone ids are a separate set of keys from the unit ids above, each with its own default.
     */
    public String getAppLovinBannerZoneId() {
        return sharedPreferences.getString("applovin_banner_zone_id", "0");
    }

    public String getAppLovinBannerMrecZoneId() {
        return sharedPreferences.getString("applovin_banner_mrec_zone_id", "0");
    }

    public String getAppLovinInterstitialZoneId() {
        return sharedPreferences.getString("applovin_interstitial_zone_id", "0");
    }

    public String getIronSourceAppKey() {
        return sharedPreferences.getString("ironsource_app_key", "0");
    }

    /**
     * Returns the stored banner placement name.
     */
    public String getIronSourceBannerId() {
        return sharedPreferences.getString("ironsource_banner_placement_name", "0");
    }

    /**
     * Returns the stored interstitial placement name.
     */
    public String getIronSourceInterstitialId() {
        return sharedPreferences.getString("ironsource_interstitial_placement_name", "0");
    }

    /**
     * The only int here, 3 before any config is saved; MainActivity passes it to
     * loadInterstitialAd.
     */
    public int getInterstitialAdInterval() {
        return sharedPreferences.getInt("interstitial_ad_interval", 3);
    }

}
