/*
 * Shows one post's PDF. onCreate reads the post, wires the views and buttons, then opens a copy
 * found in the book folder or calls loadPdf to download one. The download runs on an OkHttp worker
 * thread: it streams the body to a file and posts progress and the result back to the UI thread
 * with runOnUiThread. displayPdf hands the file to the PDF view, which reports back through
 * loadComplete, onPageChanged and onError. The kind field and the hooks readPost, actionListener
 * and loadErrorListener are the only points where ActivityPdfViewNotif differs.
 */
package com.app.imranseries.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.app.imranseries.Config;
import com.app.imranseries.R;
import com.app.imranseries.database.prefs.SharedPref;
import com.app.imranseries.database.room.AppDatabase;
import com.app.imranseries.database.room.DAO;
import com.app.imranseries.helper.AdsManager;
import com.app.imranseries.helper.Tools;
import com.app.imranseries.model.Post;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import org.jsoup.Jsoup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The reader of a book: the PDF linked in the post's content, downloaded once and kept under the
 * book's title (in the app's storage when the config allows it, else in the cache), then shown.
 */
public class ActivityPdfView extends AppCompatActivity implements OnLoadCompleteListener, OnPageChangeListener, OnErrorListener {
    public AdsManager adsManager;
    public ImageButton bookmarkButton;
    public DAO dao;
    public View errorView;
    public View footerView;
    public View headerView;
    public boolean isBookmarked;
    public boolean isNormalScreen = true;
    public String labels;
    public View loadingView;
    public TextView pageText;
    public View parentView;
    public PDFView pdfView;
    public Post post;
    public TextView progressText;
    public SharedPref sharedPref;
    public TextView statusText;
    public Tools tools;
    /** The kind this reader gives the shared listeners: 0 here, 1 in ActivityPdfViewNotif. */
    protected int kind = 0;

    /**
     * A subclass must set kind before calling this, because the shared listeners and the file
     * filter built below read it during this call.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.getTheme(this);
        setContentView(R.layout.activity_pdf_view);
        this.dao = AppDatabase.getDb(this).get();
        this.tools = new Tools(this);
        this.sharedPref = new SharedPref(this);
        this.adsManager = new AdsManager(this);
        this.adsManager.loadBannerAd(1);
        Tools.setNavigation(this);
        // The post has to be read before the toolbar, which uses its title, and before
        // updateBookmarkState, which looks up its id.
        this.post = readPost();
        this.labels = getIntent().getStringExtra("key.EXTRA_LABELS");
        Tools.setupToolbar(this, findViewById(R.id.toolbar), this.post.title, true);
        this.parentView = findViewById(R.id.parent_view);
        this.headerView = findViewById(R.id.lyt_header);
        this.footerView = findViewById(R.id.lyt_footer);
        this.pdfView = findViewById(R.id.pdf_view);
        this.loadingView = findViewById(R.id.lyt_loading);
        this.progressText = findViewById(R.id.txt_progress);
        this.statusText = findViewById(R.id.txt_status);
        this.errorView = findViewById(R.id.lyt_failed);
        this.pageText = findViewById(R.id.txt_page);
        this.bookmarkButton = findViewById(R.id.btn_bookmark);
        findViewById(R.id.btn_page).setOnClickListener(actionListener(0));
        findViewById(R.id.btn_share).setOnClickListener(actionListener(1));
        findViewById(R.id.btn_detail).setOnClickListener(actionListener(2));
        findViewById(R.id.failed_retry).setOnClickListener(actionListener(3));
        this.pdfView.setOnClickListener(actionListener(4));
        updateBookmarkState();
        showLoading(true);
        // A copy kept by an earlier open is shown with no download; one that fails to open is
        // downloaded again.
        File[] saved = getBookFolder().listFiles(new NameMatchFilenameFilter(this, kind));
        // File.listFiles returns null when the folder is missing or can't be listed, so that case
        // also falls through to a download. When several files match, only the first one is
        // opened.
        if (saved != null && saved.length > 0) {
            displayPdf(saved[0], loadErrorListener(0));
        } else {
            loadPdf(false);
        }
    }

    /**
     * Reads a serialized Post from the intent. ActivityPdfViewNotif overrides this to build the
     * post from a different extra type.
     */
    protected Post readPost() {
        return (Post) getIntent().getSerializableExtra("key.EXTRA_OBJC");
    }

    protected View.OnClickListener actionListener(int mode) {
        return new PdfViewActionClickListener(this, mode);
    }

    protected OnErrorListener loadErrorListener(int mode) {
        return new PdfLoadErrorListener(this, mode);
    }

    /**
     * Any value other than the exact string "true" picks the cache directory. The same choice is
     * made again in loadPdf, so a download lands in the folder the next onCreate searches.
     */
    public File getBookFolder() {
        return this.sharedPref.allowSaveBook().equals("true") ? getExternalFilesDir(null) : getCacheDir();
    }

    /**
     * Downloads the book with its progress and shows it. A file that fails to open is downloaded
     * once more; after a retry (retry true) it shows the error view, as a failed download does.
     */
    public void loadPdf(boolean retry) {
        // The download address is the href of the first anchor in the post's HTML content, passed
        // through Config.url.
        String url = Config.url(Jsoup.parse(this.post.content).select("a[href]").first().attr("href"));
        // The file name depends only on the title. A new download of the same book reuses the
        // path, and FileOutputStream truncates any old content.
        File file = new File(getBookFolder(), Tools.reformatFileName(this.post.title) + ".pdf");
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // OkHttp calls back on a worker thread, so every view change is posted to the UI
                // thread.
                runOnUiThread(() -> onError(e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody body = response.body()) {
                    // Throwing here sends a non-2xx reply to the catch below, so it ends in
                    // onError just like a network failure.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length. In that case the total
                    // > 0 check below skips every progress update.
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (total > 0) {
                                // The percentage is computed in long before the int cast, so large
                                // files don't overflow. For example, 1,000,000 of 4,000,000 bytes
                                // gives 25. One runnable is posted per 8 KB chunk read.
                                runOnUiThread(new PageProgressRunnable(ActivityPdfView.this, (int) (done * 100 / total), 100, kind));
                            }
                        }
                    }
                    // This is posted only after both streams are closed, so the viewer never opens
                    // a partly written file.
                    runOnUiThread(() -> displayPdf(file, retry ? ActivityPdfView.this : loadErrorListener(1)));
                } catch (IOException e) {
                    runOnUiThread(() -> onError(e));
                }
            }
        });
    }

    public void displayPdf(File file, OnErrorListener onErrorListener) {
        // The book opens at the post's saved page_position. Load and page events come back to this
        // activity's loadComplete and onPageChanged.
        this.pdfView.fromFile(file)
                .defaultPage(this.post.page_position)
                .onLoad(this)
                .onPageChange(this)
                .onError(onErrorListener)
                .load();
    }

    @Override
    public void loadComplete(int nbPages) {
        showLoading(false);
        this.pdfView.setVisibility(View.VISIBLE);
    }

    /**
     * The page shown (from 0): its number, and the page a bookmark saves.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        // Pages arrive counted from 0, so page 0 of 12 displays as "1 / 12".
        this.pageText.setText(String.format("%s / %s", page + 1, pageCount));
        // A new listener replaces the old one on every page change, so a bookmark always captures
        // the page currently shown.
        this.bookmarkButton.setOnClickListener(new BookmarkClickListener(page, kind, this));
    }

    /**
     * The book could not be loaded: the error view with its retry.
     */
    @Override
    public void onError(Throwable t) {
        // This is reached from a failed download, from an HTTP error, and as the viewer's error
        // listener after a retry.
        showLoading(false);
        this.pdfView.setVisibility(View.GONE);
        this.errorView.setVisibility(View.VISIBLE);
    }

    public void showLoading(boolean show) {
        this.loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void updateBookmarkState() {
        // A post counts as bookmarked exactly when the DAO returns a row for its id, and the icon
        // follows that flag.
        this.isBookmarked = this.dao.getBookmark(this.post.id) != null;
        this.bookmarkButton.setImageResource(this.isBookmarked ? R.drawable.ic_bookmark_on : R.drawable.ic_bookmark_off);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner loaded in onCreate is released here.
        this.adsManager.destroyBannerAd();
    }
}
