/*
 * Shows one book post passed in the intent: its title, a cover from the first image in the post's
 * HTML, the rest of that HTML as a description, its labels as a horizontal list and, when the
 * setting allows, a grid of related books fetched by the first label through the blog API that
 * RestAdapter builds. Bookmark state is read from the Room DAO on creation and again on each
 * resume. The related-book request picks an API key from a comma-separated list in SharedPref. On
 * an empty response it advances the stored key position and retry counter, the same ones
 * ActivityCategoryDetail uses. Banner, interstitial and native ads are requested in onCreate.
 */
package com.app.imranseries.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.imranseries.R;
import com.app.imranseries.adapter.AdapterCategoryList;
import com.app.imranseries.adapter.AdapterRelated;
import com.app.imranseries.callback.CallbackPost;
import com.app.imranseries.database.prefs.AdsPref;
import com.app.imranseries.database.prefs.SharedPref;
import com.app.imranseries.database.room.AppDatabase;
import com.app.imranseries.database.room.DAO;
import com.app.imranseries.helper.AdsManager;
import com.app.imranseries.helper.Tools;
import com.app.imranseries.model.Post;
import com.app.imranseries.rest.RestAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Node;
import org.jsoup.parser.Parser;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityBookDetail extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public AdsManager adsManager;
    public AdsPref adsPref;
    public ImageButton bookmarkButton;
    /**
     * Mirrors whether the DAO holds a row for post.id, and only updateBookmarkIcon sets it.
     */
    public boolean bookmarked;
    public ImageButton shareButton;
    public ImageButton searchButton;
    public CoordinatorLayout coordinatorLayout;
    public WebView desWebView;
    public ImageView imageCover;
    public LinearLayout layoutEmpty;
    public DAO mBookmarkDao;
    public LinearLayout mContentLayout;
    public FrameLayout mFBanner;
    public ShimmerFrameLayout mShimmerViewContainer;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public Post post;
    public RecyclerView relatedList;
    public SharedPref sharedPref;
    public TextView textCategory;
    public TextView textTitle;
    public Tools tools;
    /**
     * Label text supplied by the caller. It is displayed only when the post has no labels and the
     * parent screen is "bookmark", and it is forwarded to ActivityPdfView.
     */
    public String labels;
    /**
     * The post's labels joined by commas, or the no-category string when the post has none.
     */
    public String category;

    public final void updateBookmarkIcon() {
        // A non-null row for the post id counts as bookmarked, and the icon follows that flag.
        this.bookmarked = this.mBookmarkDao.getBookmark(this.post.id) != null;
        this.bookmarkButton.setImageResource(this.bookmarked ? R.drawable.ic_bookmark_on : R.drawable.ic_bookmark_off);
    }

    public final void showLoading(boolean show) {
        // Hiding takes effect at once: the spinner stops, the content shows and the shimmer is
        // removed. Showing is deferred by posting BookDetailRunnable kind 2 to the refresh
        // layout's queue.
        if (!show) {
            this.mSwipeRefreshLayout.setRefreshing(false);
            this.mContentLayout.setVisibility(View.VISIBLE);
            this.mShimmerViewContainer.setVisibility(View.GONE);
            this.mShimmerViewContainer.stopShimmer();
            return;
        }
        this.mSwipeRefreshLayout.post(new BookDetailRunnable(this, 2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.getTheme(this);
        setContentView(R.layout.activity_book_detail);
        AppDatabase db = AppDatabase.getDb(this);
        this.mBookmarkDao = db.get();
        this.tools = new Tools(this);
        this.sharedPref = new SharedPref(this);
        this.adsManager = new AdsManager(this);
        this.adsPref = new AdsPref(this);
        this.adsManager.loadBannerAd(1);
        this.adsManager.loadInterstitialAd(1, 1);
        LinearLayout nativeAdLayout = findViewById(R.id.native_ad_view);
        Tools.setNativeAdStyle(this, nativeAdLayout, "large");
        this.adsManager.loadNativeAd(1, "large");
        Tools.setNavigation(this);
        // The post must be in the intent, because its id, title, labels and content are read below
        // with no null check.
        this.post = (Post) getIntent().getSerializableExtra("key.EXTRA_OBJC");
        this.labels = getIntent().getStringExtra("key.EXTRA_LABELS");
        Toolbar toolbar = findViewById(R.id.toolbar);
        Tools.setupToolbar(this, toolbar, "", true);
        this.coordinatorLayout = findViewById(R.id.parent_view);
        this.mContentLayout = findViewById(R.id.lyt_content);
        this.mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        this.imageCover = findViewById(R.id.book_image);
        this.textTitle = findViewById(R.id.book_title);
        this.desWebView = findViewById(R.id.book_description);
        this.relatedList = findViewById(R.id.recycler_labels);
        this.textCategory = findViewById(R.id.txt_category);
        this.layoutEmpty = findViewById(R.id.lyt_label_empty);
        this.shareButton = findViewById(R.id.btn_share);
        this.searchButton = findViewById(R.id.btn_search);
        this.mFBanner = findViewById(R.id.banner_ad_view);
        this.mSwipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        this.mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        this.mSwipeRefreshLayout.setOnRefreshListener(new BookDetailListener(this));
        ((Button) findViewById(R.id.btn_read)).setOnClickListener(new BookDetailClickListener(this, 3));
        this.bookmarkButton = findViewById(R.id.btn_bookmark);
        this.bookmarkButton.setOnClickListener(new BookDetailClickListener(this, 4));
        // Must come after post and bookmarkButton are assigned, since it reads post.id and sets
        // the button image.
        updateBookmarkIcon();
        this.textTitle.setText(this.post.title);
        if (this.post.labels.size() > 0) {
            // List.toString gives "[Fiction, Drama]"; removing the brackets and the comma-space
            // gives "Fiction,Drama", which the split turns back into two entries. A label that
            // itself contains a comma would split into extra entries.
            this.category = String.valueOf(this.post.labels).replace("[", "").replace("]", "").replace(", ", ",");
            List<String> categoryList = Arrays.asList(this.category.split(","));
            this.relatedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            AdapterCategoryList mAdapterCategoryList = new AdapterCategoryList(this, categoryList);
            this.relatedList.setAdapter(mAdapterCategoryList);
            mAdapterCategoryList.onItemClickListener = new BookDetailListener(this);
            // The setting is compared as text, so only the exact string "true" enables related
            // books.
            if (this.sharedPref.showRelatedBook().equals("true")) {
                // Related books are looked up by the first label only.
                String currentLabel = this.post.labels.get(0);
                final TextView messageText = findViewById(R.id.txt_related_title);
                final RelativeLayout relatedBookView = findViewById(R.id.lyt_related);
                RecyclerView relatedBookList = findViewById(R.id.recycler_related);
                relatedBookList.setLayoutManager(new StaggeredGridLayoutManager(this.sharedPref.getBookColumns().intValue(), StaggeredGridLayoutManager.VERTICAL));
                relatedBookList.setNestedScrollingEnabled(false);
                final AdapterRelated recentAdapter = new AdapterRelated(this, relatedBookList, new ArrayList());
                relatedBookList.setAdapter(recentAdapter);
                relatedBookList.setNestedScrollingEnabled(false);
                // "k1, k2, k3" becomes three keys with lastIndex 2. A stored position of 5 is past
                // the end, so k1 is used and the position is reset to 0.
                List<String> keys = Arrays.asList(this.sharedPref.getAPIKey().replace(", ", ",").split(","));
                final int lastIndex = keys.size() - 1;
                String key = this.sharedPref.getApiKeyPosition().intValue() > lastIndex ? keys.get(0) : keys.get(this.sharedPref.getApiKeyPosition().intValue());
                if (this.sharedPref.getApiKeyPosition().intValue() > lastIndex) {
                    this.sharedPref.updateApiKeyPosition(0);
                }
                // The request runs asynchronously. Its callbacks touch only the views and adapter
                // captured above, plus SharedPref.
                RestAdapter.createBlogApi(this.sharedPref.getBloggerId()).listPostsByLabel(currentLabel, "published", key).enqueue(new Callback<CallbackPost>() {
                    @Override
                    public void onResponse(@NonNull Call<CallbackPost> call, @NonNull Response<CallbackPost> response) {
                        CallbackPost mResponseRelated = response.body();
                        if (mResponseRelated != null) {
                            String strRelated = ActivityBookDetail.this.getString(R.string.title_related_books);
                            messageText.setText(strRelated);
                            Handler handler = new Handler(Looper.getMainLooper());
                            // Two seconds after any non-null body, VisibilityRunnable is posted
                            // for the related section on the main looper.
                            handler.postDelayed(new VisibilityRunnable(relatedBookView, 0), 2000L);
                            List<Post> posts = mResponseRelated.items;
                            recentAdapter.appendPosts(posts);
                            recentAdapter.itemClickListener = new ActivityCallbackHandler(ActivityBookDetail.this, 0);
                            // A result with exactly one item clears the heading and hides the
                            // section.
                            if (mResponseRelated.items.size() == 1) {
                                messageText.setText("");
                                relatedBookView.setVisibility(View.GONE);
                            }
                            // A usable body resets the retry counter shared with the category
                            // screen.
                            ActivityBookDetail.this.sharedPref.updateRetryToken(0);
                        } else {
                            // A null body, as for an error status, rotates the key for the next
                            // request: with three keys, position 2 wraps to 0 and position 0 moves
                            // to 1. No new request is made here. While the counter is below 10 it
                            // rises by one; at 10 it resets to 0 without rotating.
                            if (ActivityBookDetail.this.sharedPref.getRetryToken().intValue() < 10) {
                                // Move on to the next API key, wrapping around after the last one
                                if (ActivityBookDetail.this.sharedPref.getApiKeyPosition().intValue() >= lastIndex) {
                                    ActivityBookDetail.this.sharedPref.updateApiKeyPosition(0);
                                } else {
                                    ActivityBookDetail.this.sharedPref.updateApiKeyPosition(ActivityBookDetail.this.sharedPref.getApiKeyPosition().intValue() + 1);
                                }
                                ActivityBookDetail.this.sharedPref.updateRetryToken(ActivityBookDetail.this.sharedPref.getRetryToken().intValue() + 1);
                            } else {
                                ActivityBookDetail.this.sharedPref.updateRetryToken(0);
                            }
                            // The section is hidden for every null body, whether or not the key
                            // rotated.
                            relatedBookView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<CallbackPost> call, @NonNull Throwable t) {
                        Log.e("onFailure", "" + t.getMessage());
                        // A cancelled call leaves the section unchanged.
                        if (!call.isCanceled()) {
                            relatedBookView.setVisibility(View.GONE);
                        }
                    }
                });
            }
        } else {
            this.category = getString(R.string.txt_no_category);
            // With no labels, a book opened from bookmarks shows the caller's label text as a
            // clickable view; otherwise the static no-category text is shown.
            if (this.sharedPref.getParent().equals("bookmark")) {
                this.textCategory.setText(this.labels);
                this.textCategory.setOnClickListener(new BookDetailClickListener(this, 0));
            } else {
                this.textCategory.setText(this.category);
            }
            this.textCategory.setVisibility(View.VISIBLE);
            this.layoutEmpty.setVisibility(View.VISIBLE);
            this.relatedList.setVisibility(View.GONE);
        }
        // Parsed with an empty base URI, so src values are read back exactly as written in the
        // content.
        Document document = Parser.parse(this.post.content, "");
        Elements firstImage = document.select("img");
        if (!firstImage.isEmpty()) {
            // Spaces in the src are encoded as %20 before Glide loads it, with both source and
            // decoded images kept in the disk cache.
            Glide.with(this).load(firstImage.get(0).attr("src").replace(" ", "%20")).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(this.imageCover);
            this.imageCover.setOnClickListener(new ContextClickListener(this, firstImage, 0));
        }
        // Only the first img is checked, and it is removed only if it has a src, so the cover is
        // not repeated in the description. If that first img lacks a src, every image stays. The
        // first iframe is handled the same way below.
        if (document.select("img").first() != null) {
            Node imgNoCaption = document.select("img").first();
            if (imgNoCaption != null && imgNoCaption.hasAttr("src")) {
                imgNoCaption.remove();
            }
        }
        if (document.select("iframe").first() != null) {
            Node imgNoCaption2 = document.select("iframe").first();
            if (imgNoCaption2 != null && imgNoCaption2.hasAttr("src")) {
                imgNoCaption2.remove();
            }
        }
        // The web view receives the trimmed document, not the original post content.
        Tools.displayPostDescription(this, this.desWebView, document.toString());
        this.searchButton.setOnClickListener(new BookDetailClickListener(this, 1));
        this.shareButton.setOnClickListener(new BookDetailClickListener(this, 2));
        // A zero-delay post runs BookDetailRunnable kind 0 after onCreate has returned, not
        // inline.
        new Handler().postDelayed(new BookDetailRunnable(this, 0), 0L);
        ViewStub stub = findViewById(R.id.view_stub);
        stub.setLayoutResource(R.layout.view_shimmer_detail);
        stub.inflate();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rechecked on every resume, so a bookmark added or removed on another screen shows up
        // here.
        updateBookmarkIcon();
        this.adsManager.resumeBannerAd(1);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.adsManager.destroyBannerAd();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The banner is destroyed after the default back handling, and the toolbar's home button
        // also goes through this path.
        this.adsManager.destroyBannerAd();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 with the first permission granted opens the reader. In that case the
        // same post and labels are passed on, the post id is saved and the interstitial counter
        // rises by one. A denial does nothing here.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(getApplicationContext(), ActivityPdfView.class);
            intent.putExtra("key.EXTRA_OBJC", this.post);
            intent.putExtra("key.EXTRA_LABELS", this.labels);
            startActivity(intent);
            this.sharedPref.savePostId(this.post.id);
            this.adsManager.destroyBannerAd();
            this.sharedPref.updateInterstitialAdCounter(this.sharedPref.getInterstitialAdCounter().intValue() + 1);
        }
    }
}
