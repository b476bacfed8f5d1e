/*
 * Routes a tap on a list row to the item-click listener of the adapter that bound the row. An
 * adapter creates one instance when binding a row, passing itself, the row's item and a type code.
 * onClick uses the code to cast the adapter and the item back to their concrete classes and hands
 * the item to that adapter's listener. The code must match both the adapter's class and the item's
 * class, or a cast throws ClassCastException.
 */
package com.app.imranseries.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.imranseries.model.Category;
import com.app.imranseries.model.Post;

import java.io.Serializable;

public final class AdapterClickListener implements View.OnClickListener {
    public static final int TYPE_PARENT_BOOK = 0;
    public static final int TYPE_PARENT_CATEGORY = 1;
    public static final int TYPE_PARENT_FAVORITE = 2;
    public static final int TYPE_PARENT_RELATED = 3;
    public static final int TYPE_PARENT_SEARCH = 4;
    public final Serializable item;
    public final int type;
    public final RecyclerView.Adapter adapter;

    public AdapterClickListener(RecyclerView.Adapter adapter, Serializable item, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case TYPE_PARENT_BOOK:
                AdapterBook adapterBook = (AdapterBook) adapter;
                Post post = (Post) item;
                // A null listener leaves the tap without effect; the same check guards the next
                // three cases.
                if (adapterBook.onItemClickListener != null) {
                    adapterBook.onItemClickListener.onItemClick(post);
                }
                break;
            case TYPE_PARENT_CATEGORY:
                AdapterCategory adapterCategory = (AdapterCategory) adapter;
                Category category = (Category) item;
                if (adapterCategory.onItemClickListener != null) {
                    adapterCategory.onItemClickListener.onItemClick(category);
                }
                break;
            case TYPE_PARENT_FAVORITE:
                AdapterFavorite adapterFavorite = (AdapterFavorite) adapter;
                Post post_fav = (Post) item;
                if (adapterFavorite.itemClickListener != null) {
                    adapterFavorite.itemClickListener.onItemClick(post_fav);
                }
                break;
            case TYPE_PARENT_RELATED:
                AdapterRelated adapterRelated = (AdapterRelated) adapter;
                Post post_related = (Post) item;
                if (adapterRelated.itemClickListener != null) {
                    adapterRelated.itemClickListener.onItemClick(post_related);
                }
                break;
            // Unknown type codes fall into the search case, whose item is a String; its listener
            // is called without a null check, so it must be set first.
            case TYPE_PARENT_SEARCH:
            default:
                AdapterSearch adapterSearch = (AdapterSearch) adapter;
                String text = (String) item;
                adapterSearch.itemClickListener.onItemClick(text);
                break;
        }
    }

}
