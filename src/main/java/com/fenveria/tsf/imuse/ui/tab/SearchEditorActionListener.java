/*
 * Runs a keyword search on the map fragment when the keyboard's search action fires on the input
 * field.
 */
package com.fenveria.tsf.imuse.ui.tab;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final ImGoogleMapFragment fragment;
    public final TextInputEditText searchInput;

    public SearchEditorActionListener(ImGoogleMapFragment fragment, TextInputEditText searchInput) {
        this.fragment = fragment;
        this.searchInput = searchInput;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        boolean handled;
        // Only IME_ACTION_SEARCH is consumed, and returning false for other actions leaves them to
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Reads the stored input rather than the callback's TextView. String.valueOf turns
            // null text into the string "null".
            String text = String.valueOf(searchInput.getText());
            ImGoogleMapFragmentExtKt.searchKeyword(fragment, text);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
