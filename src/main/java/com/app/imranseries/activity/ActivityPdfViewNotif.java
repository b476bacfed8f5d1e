package com.app.imranseries.activity;

import android.os.Bundle;
import android.view.View;

import com.app.imranseries.callback.CallbackPostDetail;
import com.app.imranseries.model.Post;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;

/**
 * The reader of a book opened from a notification's detail: the same as ActivityPdfView, for the
 * post loaded by id, with the listeners of this reader.
 */
public class ActivityPdfViewNotif extends ActivityPdfView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.kind = 1;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Post readPost() {
        CallbackPostDetail detail = (CallbackPostDetail) getIntent().getSerializableExtra("key.EXTRA_OBJC");
        return new Post(detail.id, detail.title, detail.labels, detail.content, "");
    }

    @Override
    protected View.OnClickListener actionListener(int mode) {
        return new NotifActionClickListener(this, mode);
    }

    @Override
    protected OnErrorListener loadErrorListener(int mode) {
        return new NotifLoadErrorListener(this, mode);
    }
}
