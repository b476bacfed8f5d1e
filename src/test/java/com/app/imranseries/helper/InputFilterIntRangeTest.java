/*
 * Checks InputFilterIntRange used both as an input filter and as a focus listener on a page field
 * limited to 1 through 12.
 */
package com.app.imranseries.helper;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InputFilterIntRangeTest {

    @Test
    public void pageOutOfRangeAndEmptyFieldAreRefused() {
        EditText inputPage = new EditText(RuntimeEnvironment.getApplication());
        InputFilterIntRange pageFilter = new InputFilterIntRange(1, 12);
        inputPage.setFilters(new InputFilter[]{pageFilter});
        inputPage.setOnFocusChangeListener(pageFilter);

        // Each append passes through the filter. "1" and "12" lie in range, but "125" would exceed
        // 12, so the 5 is dropped.
        inputPage.append("1");
        inputPage.append("2");
        inputPage.append("5");
        assertEquals("12", inputPage.getText().toString());
        // 0 is below the minimum of 1, so the filter refuses it and the field is left empty.
        inputPage.setText("0");
        assertEquals("", inputPage.getText().toString());

        // Losing focus with the field empty fills in "1".
        pageFilter.onFocusChange(inputPage, false);
        assertEquals("1", inputPage.getText().toString());
    }
}
