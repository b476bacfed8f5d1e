/*
 * Click listener with an empty body, so any click it receives has no effect.
 */
package com.app.imranseries.activity;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Intentionally does nothing.
    }
}
