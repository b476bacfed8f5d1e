package com.app.imranseries.helper;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewpager.widget.ViewPager;

import com.app.imranseries.R;
import com.app.imranseries.activity.ActivityBookDetail;
import com.app.imranseries.activity.ActivityPdfView;
import com.app.imranseries.database.prefs.SharedPref;
import com.app.imranseries.model.Post;

/**
 * Helpers the screens share. The static ones take the activity they act on; an instance acts on
 * the activity it was made with.
 */
public class Tools {

    public final Activity activity;

    public Tools(Activity activity) {
        this.activity = activity;
    }

    /**
     * Applies the dark theme when it is on; the manifest's theme stays otherwise. Called before
     * setContentView.
     */
    public static void getTheme(Activity activity) {
        if (new SharedPref(activity).getIsDarkTheme()) {
            activity.setTheme(R.style.AppDarkTheme);
        }
    }

    /**
     * Navigation bar in the colours of the theme.
     */
    public static void setNavigation(Activity activity) {
        boolean dark = new SharedPref(activity).getIsDarkTheme();
        Window window = activity.getWindow();
        window.setNavigationBarColor(dark ? Color.BLACK : Color.WHITE);
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightNavigationBars(!dark);
    }

    public static void setupToolbar(AppCompatActivity activity, Toolbar toolbar, String title, boolean backButton) {
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(backButton);
        actionBar.setHomeButtonEnabled(backButton);
    }

    /**
     * The slot of a native ad: a "large" template fills its width, smaller ones are centred.
     */
    public static void setNativeAdStyle(Activity activity, LinearLayout nativeAdView, String style) {
        nativeAdView.setGravity(style.equals("large") ? Gravity.FILL_HORIZONTAL : Gravity.CENTER);
    }

    public static boolean isConnect(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Shows the post's HTML in the WebView, its text in the theme's colour and its images no wider
     * than the view.
     */
    public static void displayPostDescription(Activity activity, WebView webView, String html) {
        String textColor = new SharedPref(activity).getIsDarkTheme() ? "#FFFFFF" : "#000000";
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>body{margin:0;padding:0;color:" + textColor + ";}img,iframe{max-width:100%;height:auto;}</style>"
                + "</head><body>" + html + "</body></html>";
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.loadDataWithBaseURL(null, page, "text/html", "UTF-8", null);
    }

    public static void shareContent(Activity activity, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * The title as a file name: the characters a file name may not hold are dropped.
     */
    public static String reformatFileName(String title) {
        return title.replaceAll("[\\\\/:*?\"<>|]", "").trim();
    }

    /**
     * A label list's text, "[News, Tech]", as "News,Tech".
     */
    public static String reformatLabels(String labels) {
        return labels.replace("[", "").replace("]", "").replace(", ", ",");
    }

    /**
     * Opens the book as the config says: its detail screen, or else the reader once the storage
     * permission is there.
     */
    public void onBookClicked(Activity activity, Post post) {
        SharedPref sharedPref = new SharedPref(activity);
        boolean detail = sharedPref.showBookDetail().equals("true");
        if (detail || verifyPermissions()) {
            Intent intent = new Intent(activity, detail ? ActivityBookDetail.class : ActivityPdfView.class);
            intent.putExtra("key.EXTRA_OBJC", post);
            intent.putExtra("key.EXTRA_LABELS", reformatLabels(String.valueOf(post.labels)));
            activity.startActivity(intent);
            sharedPref.savePostId(post.id);
            sharedPref.setParent("book");
        }
    }

    /**
     * Up to API 28 the books are written with the storage permission: asks for it (request code 1)
     * and answers false until it is granted. From API 29 no permission is needed.
     */
    public boolean verifyPermissions() {
        if (Build.VERSION.SDK_INT > 28 || ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        return false;
    }

    public void showKeyboard(boolean show) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } else {
            inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Hides or shows the system bars.
     */
    public static void fullScreenMode(Activity activity, boolean fullScreen) {
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(activity.getWindow(),
                activity.getWindow().getDecorView());
        if (fullScreen) {
            controller.hide(WindowInsetsCompat.Type.systemBars());
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars());
        }
    }

    /**
     * Full screen for a reader: its header and footer go with the system bars.
     */
    public void fullScreenMode(View header, View footer, boolean fullScreen) {
        header.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        footer.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        fullScreenMode(activity, fullScreen);
    }

    /**
     * The content is drawn behind transparent status and navigation bars.
     */
    public static void transparentStatusBarNavigation(Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    /**
     * Downloads the image with Android's DownloadManager into Pictures, named fileName with the
     * extension of its MIME type ("image/jpeg": .jpeg).
     */
    public static void downloadImage(Activity activity, String fileName, String url, String mimeType) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        request.setMimeType(mimeType);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES,
                fileName + "." + mimeType.substring(mimeType.indexOf('/') + 1));
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    /**
     * Shows the page at url in a dialog titled title.
     */
    public static void openWebPage(Activity activity, String title, String url) {
        WebView webView = new WebView(activity);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(webView)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * The bottom navigation's items open the pages in their order: books, categories, bookmarks.
     */
    public static boolean onNavigationItemSelected(ViewPager viewPager, MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.navigation_book) {
            viewPager.setCurrentItem(0);
        } else if (id == R.id.navigation_category) {
            viewPager.setCurrentItem(1);
        } else if (id == R.id.navigation_bookmark) {
            viewPager.setCurrentItem(2);
        } else {
            return false;
        }
        return true;
    }

    /**
     * The same pages: RtlViewPager keeps ViewPager's positions and only lays them right to left.
     */
    public static boolean onRtlNavigationItemSelected(RtlViewPager viewPager, MenuItem item) {
        return onNavigationItemSelected(viewPager, item);
    }
}
