/*
 * Makes the given layout visible when run; both kinds do the same thing, so kind has no effect on
 * the result.
 */
package com.app.imranseries.activity;

import android.view.View;
import android.widget.RelativeLayout;

public final class VisibilityRunnable implements Runnable {

    public final RelativeLayout layout;
    public final int kind;

    public VisibilityRunnable(RelativeLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                layout.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                layout.setVisibility(View.VISIBLE);
            }
        }
    }
}
