/*
 * Lists recent search strings newest first and reports a tapped entry to itemClickListener. The
 * history is stored as Gson JSON of a SearchObject in the private PREF_RECENT_SEARCH preferences,
 * ordered oldest to newest. The constructor loads it once and reverses it for display. addHistory
 * writes to storage without touching the history field, so the list shown stays as loaded.
 */
package com.app.imranseries.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.imranseries.R;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

public class AdapterSearch extends RecyclerView.Adapter<AdapterSearch.ViewHolder> {

    public final SharedPreferences prefs;
    public OnItemClickListener itemClickListener;
    public java.util.List<String> history;

    public AdapterSearch(Context context) {
        this.prefs = context.getSharedPreferences("PREF_RECENT_SEARCH", Context.MODE_PRIVATE);
        this.history = loadHistory();
        Collections.reverse(history);
    }

    public final ArrayList<String> loadHistory() {
        // An empty or missing stored value yields a new empty list; otherwise the JSON is parsed
        // into SearchObject and its list returned, so each call gives a new list.
        String json = prefs.getString("_SEARCH_HISTORY_KEY", "");
        if (json.equals("")) {
            return new ArrayList<>();
        } else {
            Gson gson = new Gson();
            return gson.fromJson(json, SearchObject.class).history;
        }
    }

    /**
     * Stores text as the newest entry, the last of the stored list; an equal older entry goes.
     */
    public final void addHistory(String text) {
        SearchObject searchObject = new SearchObject();
        searchObject.history = loadHistory();
        // remove drops the first equal entry, so stored [a, b] plus "a" becomes [b, a].
        searchObject.history.remove(text);
        searchObject.history.add(text);
        // apply saves in the background without blocking the caller.
        prefs.edit().putString("_SEARCH_HISTORY_KEY", new Gson().toJson(searchObject)).apply();
    }

    @Override
    public int getItemCount() {
        return history.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String text = history.get(position);
        holder.titleView.setText(text);

        // The listener captures this row's text and hands it to itemClickListener on tap.
        holder.itemLayout.setOnClickListener(new AdapterClickListener(this, text, position, AdapterClickListener.TYPE_PARENT_SEARCH));
    }

    @NonNull
    @Override
    public AdapterSearch.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent, false);
        return new AdapterSearch.ViewHolder(view);
    }

    public interface OnItemClickListener {

        void onItemClick(String obj);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final LinearLayout itemLayout;

        public ViewHolder(View v) {
            super(v);
            titleView = (TextView) v.findViewById(R.id.title);
            itemLayout = (LinearLayout) v.findViewById(R.id.item_layout);
        }
    }

    /**
     * Gson maps this object to and from the stored JSON; history keeps entries oldest first.
     */
    public class SearchObject implements Serializable {
        public ArrayList<String> history = new ArrayList<>();
    }

}
