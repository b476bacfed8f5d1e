/*
 * Lists bookmarked posts from the Room DAO in a staggered grid whose column count comes from
 * SharedPref. onCreateView builds an empty AdapterFavorite once, and each onResume replaces its
 * contents with a fresh read from the DAO, so changes made while the fragment was away appear on
 * return. The empty view shows the bookmark message and is toggled on its own, without hiding the
 * list.
 */
package com.app.imranseries.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.imranseries.R;
import com.app.imranseries.adapter.AdapterFavorite;
import com.app.imranseries.database.prefs.SharedPref;
import com.app.imranseries.database.room.AppDatabase;
import com.app.imranseries.database.room.DAO;
import com.app.imranseries.helper.Tools;
import com.app.imranseries.model.Post;

import java.util.ArrayList;
import java.util.List;

public class FragmentBookmark extends Fragment {

    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;
    public AdapterFavorite adapter;
    public SharedPref prefs;
    public Tools tools;

    public DAO dao;
    public View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bookmark, container, false);
        dao = AppDatabase.getDb(getContext()).get();
        if (getActivity() != null) {
            prefs = new SharedPref(getActivity());
            tools = new Tools(getActivity());
        }

        recyclerView = rootView.findViewById(R.id.recyclerBookmark);
        emptyLayout = rootView.findViewById(R.id.layout_recycler_empty);

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(prefs.getBookColumns(), StaggeredGridLayoutManager.VERTICAL));
        adapter = new AdapterFavorite(getActivity(), recyclerView, new ArrayList<>());
        recyclerView.setAdapter(adapter);

        // Mode 1 of BookFragmentListener, where FragmentBook uses mode 0.
        adapter.itemClickListener = new BookFragmentListener(1, this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read before the clear; its size alone decides the empty view at the end, while newList
        // supplies the rows.
        List<Post> oldList = dao.getAllBookmark();
        // Clearing and notifying first makes each resume a full replace, so bookmarks are not
        // listed twice.
        adapter.posts.clear();
        adapter.notifyDataSetChanged();
        List<Post> newList = dao.getAllBookmark();

        // drop the loading placeholders before appending the bookmarks
        adapter.loading = false;
        // The i-- re-checks the index the next item shifted into: with [null, null, a] both nulls
        // go and the loop stops after a.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.posts.get(i) == null) {
                adapter.posts.remove(i);
                adapter.notifyItemRemoved(i);
                i--;
            }
        }
        // Only the appended range is reported: with 0 rows left and 4 bookmarks it inserts
        // positions 0 to 3.
        int positionStart = adapter.getItemCount();
        int itemCount = newList.size();
        adapter.posts.addAll(newList);
        adapter.notifyItemRangeInserted(positionStart, itemCount);

        // Hidden first, then shown again when the DAO had no bookmarks.
        setEmptyVisible(false);
        if (oldList.size() == 0) setEmptyVisible(true);
    }

    public final void setEmptyVisible(boolean visibility) {
        ((TextView)rootView.findViewById(R.id.msg_recycler_empty)).setText(R.string.msg_bookmark);
        if (visibility) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }
}
