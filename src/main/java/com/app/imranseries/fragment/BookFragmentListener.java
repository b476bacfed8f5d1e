/*
 * Routes list events from the book and bookmark screens back into their fragments. The mode fixed
 * at construction decides how the held Fragment is cast for item clicks: 0 means FragmentBook, any
 * other value means FragmentBookmark. Load-more and pull-to-refresh always cast to FragmentBook,
 * so those roles may only be registered with a book fragment. Opening an item then asks the host
 * MainActivity to show an interstitial and calls its onItemOpened.
 */
package com.app.imranseries.fragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.imranseries.activity.ActivityBookDetail;
import com.app.imranseries.activity.ActivityPdfView;
import com.app.imranseries.activity.MainActivity;
import com.app.imranseries.adapter.AdapterBook;
import com.app.imranseries.adapter.AdapterFavorite;
import com.app.imranseries.callback.CallbackPost;
import com.app.imranseries.model.Post;

import retrofit2.Call;

public final class BookFragmentListener implements AdapterBook.OnItemClickListener, AdapterBook.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, AdapterFavorite.OnItemClickListener {
    public final int mode;
    /**
     * Cast on every callback, so its real class must match the mode, or a ClassCastException
     * follows.
     */
    public final Fragment fragment;

    public BookFragmentListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(Post obj) {
        Intent intent;
        switch (this.mode) {
            case 0:
                FragmentBook fragmentBook = (FragmentBook) this.fragment;
                // Opening the book itself is done by the fragment's tools helper; this branch only
                // adds the ad and onItemOpened calls after it.
                fragmentBook.tools.onBookClicked(fragmentBook.getActivity(), obj);
                ((MainActivity) fragmentBook.getActivity()).adsManager.showInterstitialAd();
                ((MainActivity) fragmentBook.getActivity()).onItemOpened();
                return;
            default:
                FragmentBookmark fragmentBookmark = (FragmentBookmark) this.fragment;
                // Nothing opens unless the detail setting is on or verifyPermissions passes; the
                // setting is compared with the exact text "true", so any other string counts as
                // off.
                if (fragmentBookmark.prefs.showBookDetail().equals("true") || fragmentBookmark.tools.verifyPermissions()) {
                    if (fragmentBookmark.prefs.showBookDetail().equals("true")) {
                        intent = new Intent(fragmentBookmark.getActivity(), ActivityBookDetail.class);
                    } else {
                        // The PDF viewer is reached only when the detail setting is off and
                        // verifyPermissions returned true.
                        intent = new Intent(fragmentBookmark.getActivity(), ActivityPdfView.class);
                    }
                    intent.putExtra("key.EXTRA_OBJC", obj);
                    intent.putExtra("key.EXTRA_LABELS", obj.categories);
                    fragmentBookmark.startActivity(intent);
                    // The post id and the "bookmark" parent label are saved after the activity
                    // start is requested.
                    fragmentBookmark.prefs.savePostId(obj.id);
                    fragmentBookmark.prefs.setParent("bookmark");
                    ((MainActivity) fragmentBookmark.getActivity()).adsManager.showInterstitialAd();
                    ((MainActivity) fragmentBookmark.getActivity()).onItemOpened();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onLoadMore() {
        FragmentBook fragmentBook = (FragmentBook) this.fragment;
        // With a null token no request is made; removeNullItems is called on the adapter instead.
        if (fragmentBook.prefs.getPostToken() != null) {
            fragmentBook.loadPosts();
        } else {
            fragmentBook.adapter.removeNullItems();
        }
    }

    @Override
    public final void onRefresh() {
        FragmentBook fragmentBook = (FragmentBook) this.fragment;
        Call<CallbackPost> call = fragmentBook.currentCall;
        // Only a call that has already been executed is cancelled, before the list is cleared and
        // reloaded.
        if (call != null && call.isExecuted()) {
            fragmentBook.currentCall.cancel();
        }
        AdapterBook adapterBook = fragmentBook.adapter;
        adapterBook.posts.clear();
        adapterBook.notifyDataSetChanged();
        // Resetting the token before loadPosts keeps the reload from continuing from the token
        // left by earlier pages.
        fragmentBook.prefs.resetPostToken();
        fragmentBook.loadPosts();
    }
}
