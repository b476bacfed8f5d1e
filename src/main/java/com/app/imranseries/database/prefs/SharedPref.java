/*
 * Wraps the "setting" preferences with a getter and a writer per value. Writers use apply, so a
 * value is readable at once and reaches disk later. The remote config arrives through saveConfig,
 * saveBlog and saveNotification; the rest is app state: the API key position that
 * updateApiKeyPosition keeps in range, the list page tokens, the display choices, the theme, the
 * interstitial counter and the last opened post with its parent list.
 */
package com.app.imranseries.database.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;

/**
 * The app's settings, kept in the "setting" preferences: the config of the remote file, the blog
 * id and its API keys (one comma-separated string with the position of the key in use), the page
 * tokens, the display and the screen state.
 */
public class SharedPref {

    private final SharedPreferences sharedPreferences;

    public SharedPref(Context context) {
        this.sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    public void saveConfig(String showBookDetailView, String showRelatedBook, String allowSaveBookInStorage,
                           String swipeHorizontalReadingBook, String showScrollHandleReadingBook, String customLabelList,
                           String moreAppsUrl, String privacyPolicyUrl, String redirectUrl) {
        // All nine values go through one editor and one apply, so a config replaces them together.
        sharedPreferences.edit()
                .putString("show_book_detail_view", showBookDetailView)
                .putString("show_related_book", showRelatedBook)
                .putString("allow_save_book_in_storage", allowSaveBookInStorage)
                .putString("swipe_horizontal_reading_book", swipeHorizontalReadingBook)
                .putString("show_scroll_handle_reading_book", showScrollHandleReadingBook)
                .putString("custom_label_list", customLabelList)
                .putString("more_apps_url", moreAppsUrl)
                .putString("privacy_policy_url", privacyPolicyUrl)
                .putString("redirect_url", redirectUrl)
                .apply();
    }

    /**
     * Flags are kept as text; each flag getter returns "true" until a config is saved.
     */
    public String showBookDetail() {
        return sharedPreferences.getString("show_book_detail_view", "true");
    }

    public String showRelatedBook() {
        return sharedPreferences.getString("show_related_book", "true");
    }

    public String allowSaveBook() {
        return sharedPreferences.getString("allow_save_book_in_storage", "true");
    }

    /**
     * The URL getters return an empty string while nothing is saved.
     */
    public String getMoreAppsUrl() {
        return sharedPreferences.getString("more_apps_url", "");
    }

    public String getPrivacyPolicyUrl() {
        return sharedPreferences.getString("privacy_policy_url", "");
    }

    public String getRedirectUrl() {
        return sharedPreferences.getString("redirect_url", "");
    }

    /**
     * apiKey holds one key or several separated by commas, e.g. "k0, k1".
     */
    public void saveBlog(String bloggerId, String apiKey) {
        // A null argument removes that key, so its getter falls back to the empty default.
        sharedPreferences.edit()
                .putString("blogger_id", bloggerId)
                .putString("api_key", apiKey)
                .apply();
    }

    public void saveNotification(String fcmNotificationTopic, String oneSignalAppId) {
        sharedPreferences.edit()
                .putString("fcm_notification_topic", fcmNotificationTopic)
                .putString("onesignal_app_id", oneSignalAppId)
                .apply();
    }

    public String getBloggerId() {
        return sharedPreferences.getString("blogger_id", "");
    }

    /**
     * The whole key list as saved; getApiKeyPosition picks the entry in use.
     */
    public String getAPIKey() {
        return sharedPreferences.getString("api_key", "");
    }

    public Integer getApiKeyPosition() {
        // Starts at 0, the first key.
        return sharedPreferences.getInt("api_key_position", 0);
    }

    /**
     * A position past the last key wraps to the first: with keys "k0, k1", position 2 is saved as 0.
     */
    public void updateApiKeyPosition(int position) {
        // ", " is turned into "," before splitting, so "k0, k1" and "k0,k1" both count two keys;
        // split drops trailing empty entries, so "k0,k1," counts two as well.
        int keys = Arrays.asList(getAPIKey().replace(", ", ",").split(",")).size();
        // The count comes from the key list saved at the time of the call, so a new list should be
        // saved with saveBlog before the position is updated.
        sharedPreferences.edit().putInt("api_key_position", position < keys ? position : 0).apply();
    }

    public Integer getRetryToken() {
        // 0 until a retry count is stored.
        return sharedPreferences.getInt("retry_token", 0);
    }

    public void updateRetryToken(int retryToken) {
        sharedPreferences.edit().putInt("retry_token", retryToken).apply();
    }

    /**
     * Null when no next page is known, so the next request asks the first page.
     */
    public String getPostToken() {
        return sharedPreferences.getString("post_token", null);
    }

    public void updatePostToken(String postToken) {
        sharedPreferences.edit().putString("post_token", postToken).apply();
    }

    public void resetPostToken() {
        // Removing the key makes getPostToken return its null default again.
        sharedPreferences.edit().remove("post_token").apply();
    }

    public String getCategoryDetailToken() {
        return sharedPreferences.getString("category_detail_token", null);
    }

    /**
     * Category detail pages keep their own token, so paging a category does not move the post
     * list's token.
     */
    public void updateCategoryDetailToken(String categoryDetailToken) {
        sharedPreferences.edit().putString("category_detail_token", categoryDetailToken).apply();
    }

    public void resetCategoryDetailToken() {
        sharedPreferences.edit().remove("category_detail_token").apply();
    }

    /**
     * The span count of the book lists: 2 for the single-column display, 3 for two columns.
     */
    public Integer getBookColumns() {
        return sharedPreferences.getInt("book_columns", 2);
    }

    public void updateBookColumns(int columns) {
        sharedPreferences.edit().putInt("book_columns", columns).apply();
    }

    /**
     * The default is given by the caller, so each caller picks the start position used before
     * anything is saved.
     */
    public int getDisplayPosition(int defaultPosition) {
        return sharedPreferences.getInt("display_position", defaultPosition);
    }

    public void updateDisplayPosition(int position) {
        sharedPreferences.edit().putInt("display_position", position).apply();
    }

    public Boolean getIsDarkTheme() {
        // false until the switch is first saved, so the dark theme starts off.
        return sharedPreferences.getBoolean("dark_theme", false);
    }

    public void setIsDarkTheme(Boolean isDarkTheme) {
        sharedPreferences.edit().putBoolean("dark_theme", isDarkTheme).apply();
    }

    public Integer getInterstitialAdCounter() {
        // Starts at 1, not 0, until a counter is stored.
        return sharedPreferences.getInt("interstitial_ad_counter", 1);
    }

    public void updateInterstitialAdCounter(int counter) {
        sharedPreferences.edit().putInt("interstitial_ad_counter", counter).apply();
    }

    /**
     * The list a detail screen was opened from, e.g. "bookmark".
     */
    public String getParent() {
        return sharedPreferences.getString("parent", "");
    }

    public void setParent(String parent) {
        sharedPreferences.edit().putString("parent", parent).apply();
    }

    /**
     * Empty string until a post id is saved.
     */
    public String getPostId() {
        return sharedPreferences.getString("post_id", "");
    }

    public void savePostId(String postId) {
        sharedPreferences.edit().putString("post_id", postId).apply();
    }

}
