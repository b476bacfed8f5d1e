package com.app.imranseries.helper;

import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;

/**
 * Keeps a number field within min to max: the filter refuses an edit whose result is out of range
 * or not a number (clearing the field stays possible while typing), and when the field loses
 * focus empty, it is set to min.
 */
public class InputFilterIntRange implements InputFilter, View.OnFocusChangeListener {

    private final int min;
    private final int max;

    public InputFilterIntRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        try {
            int value = Integer.parseInt(result);
            if (value >= min && value <= max) {
                return null;
            }
        } catch (NumberFormatException e) {
            // not a number: refused below
        }
        // the replaced text stays as it was
        return dest.subSequence(dstart, dend);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        EditText editText = (EditText) view;
        if (!hasFocus && editText.getText().toString().isEmpty()) {
            editText.setText(String.valueOf(min));
        }
    }
}
