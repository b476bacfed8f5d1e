package com.app.imranseries.activity;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.imranseries.R;
import com.app.imranseries.adapter.AdapterCategoryList;
import com.app.imranseries.adapter.AdapterRelated;
import com.app.imranseries.callback.CallbackPost;
import com.app.imranseries.callback.CallbackPostDetail;
import com.app.imranseries.helper.Tools;
import com.app.imranseries.rest.RestAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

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

/**
 * Callback handler for the detail post retrieval API.
 * <p>
 * Processes the response containing the post details, populates views with the post
 * title and content, displays the category list, configures the action buttons and
 * loads related posts if enabled.
 */
class DetailPostCallback implements Callback<CallbackPostDetail> {
    public final ActivityNotificationDetail detail;

    /**
     * Constructor storing the outer activity reference
     * @param detail the outer ActivityNotificationDetail instance
     */
    public DetailPostCallback(ActivityNotificationDetail detail) {
        this.detail = detail;
    }

    /**
     * Called when the network request fails
     * <p>
     * Logs the failure error message. If the request was not canceled, displays an
     * error snackbar to the user and stops the loading state.
     */
    @Override
    public final void onFailure(@NonNull Call<CallbackPostDetail> call, @NonNull Throwable t) {
        Log.e("onFailure", "error: " + t.getMessage());
        // A request cancelled in onDestroy also ends here. It is skipped so that no UI is touched
        // after the activity is gone.
        if (!call.isCanceled()) {
            ActivityNotificationDetail.showErrorSnackbar(this.detail);
            this.detail.setLoading(false);
        }
    }

    /**
     * Called when the network request receives a response
     * <p>
     * Processes the response body containing post details (title, content, labels)
     * and updates the thumbnail, content web view, category list and action buttons.
     * Fetches related posts if labels exist and sharedPref.showRelatedBook is enabled.
     */
    @Override
    public final void onResponse(@NonNull Call<CallbackPostDetail> call, @NonNull Response<CallbackPostDetail> response) {
        CallbackPostDetail post = response.body();
        // A response without a body, such as an HTTP error, shows the snackbar and stops loading.
        // Nothing below runs.
        if (post == null) {
            ActivityNotificationDetail.showErrorSnackbar(this.detail);
            this.detail.setLoading(false);
            return;
        }
        this.detail.tvTitle.setText(post.title);

        // Category list
        Document document;
        Elements images;
        if (post.labels.size() > 0) {
            // Turns the list's string form into a comma-separated string: labels News and Tech
            // print as "[News, Tech]" and become "News,Tech". A label that itself contains a comma
            // ends up as two entries.
            this.detail.labels = String.valueOf(post.labels).replace("[", "").replace("]", "").replace(", ", ",");
            List<String> listCategory = Arrays.asList(this.detail.labels.split(","));
            this.detail.recyclerView.setLayoutManager(new LinearLayoutManager(this.detail, LinearLayoutManager.HORIZONTAL, false));
            AdapterCategoryList mAdapter = new AdapterCategoryList(this.detail, listCategory);
            this.detail.recyclerView.setAdapter(mAdapter);
            mAdapter.onItemClickListener = new NotificationDetailListener(this.detail);

            // Init Related Post
            if (this.detail.sharedPref.showRelatedBook().equals("true")) {
                // Related posts are fetched only for the first label.
                String category = post.labels.get(0);
                TextView txtTitleRelated = this.detail.findViewById(R.id.txt_related_title);
                RelativeLayout relatedLayout = this.detail.findViewById(R.id.lyt_related);
                RecyclerView mRecyclerView = this.detail.findViewById(R.id.recycler_related);
                mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(this.detail.sharedPref.getBookColumns().intValue(), StaggeredGridLayoutManager.VERTICAL));
                mRecyclerView.setNestedScrollingEnabled(false);
                AdapterRelated relatedAdapter = new AdapterRelated(this.detail, mRecyclerView, new ArrayList<>());
                mRecyclerView.setAdapter(relatedAdapter);
                mRecyclerView.setNestedScrollingEnabled(false);

                // Keys come from one comma-separated preference. "k1, k2,k3" gives three keys, so
                // lastIndex is 2.
                List<String> listKey = Arrays.asList(this.detail.sharedPref.getAPIKey().replace(", ", ",").split(","));
                int lastIndex = listKey.size() - 1;
                String key;
                // A stored position past the last index, for example 5 when only 3 keys remain,
                // falls back to key 0 and saves 0.
                if (this.detail.sharedPref.getApiKeyPosition().intValue() > lastIndex) {
                    key = listKey.get(0);
                    this.detail.sharedPref.updateApiKeyPosition(0);
                } else {
                    key = listKey.get(this.detail.sharedPref.getApiKeyPosition().intValue());
                }

                Call<CallbackPost> callRelatedPost = RestAdapter.createBlogApi(this.detail.sharedPref.getBloggerId()).listPostsByLabel(category, "published", key);
                // The callback receives the last key index so it can wrap the rotation back to 0.
                callRelatedPost.enqueue(new RelatedPostsCallback(this.detail, txtTitleRelated, relatedLayout, relatedAdapter, lastIndex));
            }
        }

        // No labels
        else {
            // With no labels, the labels field holds the empty-list message instead of label
            // names, and that message replaces the category list.
            this.detail.labels = this.detail.getString(R.string.txt_no_category);
            this.detail.tvMsgEmpty.setText(this.detail.labels);
            this.detail.tvMsgEmpty.setVisibility(View.VISIBLE);
            this.detail.loMsgEmpty.setVisibility(View.VISIBLE);
            this.detail.recyclerView.setVisibility(View.GONE);
        }

        // Parse the post content
        document = Parser.parse(post.content, "");
        images = document.select("img");
        String urlThumbnail;
        if (!images.isEmpty()) {
            // Only the first image's src becomes the toolbar thumbnail, with spaces encoded as in
            // the image screen.
            urlThumbnail = images.get(0).attr("src").replace(" ", "%20");

            // Loaded Thumbnail via Glide
            Glide.with(this.detail).load(urlThumbnail).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(this.detail.imgToolbar);

            this.detail.imgToolbar.setOnClickListener(new MultiActionClickListener(0, this.detail, post, images));
        }
        // This runs after the thumbnail URL has been read, so the thumbnail always comes from the
        // unmodified first image. Only the first img and the first iframe are checked, and each
        // only when it has a src attribute.
        if (document.select("img").first() != null) {
            Node node = document.select("img").first();
            if (node != null && node.hasAttr("src")) {
                node.remove();
            }
        }
        if (document.select("iframe").first() != null) {
            Node node = document.select("iframe").first();
            if (node != null && node.hasAttr("src")) {
                node.remove();
            }
        }
        // Show the post content
        Tools.displayPostDescription(this.detail, this.detail.webView, document.toString());

        // Open search
        this.detail.actionSearch.setOnClickListener(new ToolbarClickListener(this.detail, 1));
        // Update Bookmark buttonstate
        this.detail.updateBookmarkState(post);
        // Bookmark Content
        this.detail.actionBookmark.setOnClickListener(new DetailActionClickListener(this.detail, post, 0));

        // Share Content
        this.detail.actionShare.setOnClickListener(new DetailActionClickListener(this.detail, post, 1));

        this.detail.actionRead.setOnClickListener(new DetailActionClickListener(this.detail, post, 2));

        // Stop animating shimmer
        this.detail.setLoading(false);
    }
}
