/*
 * Searches the map fragment with the field's text after each edit that leaves it non-empty, and
 * ignores the before and during callbacks.
 */
package com.fenveria.tsf.imuse.ui.tab;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;

public final class SearchTextWatcher implements TextWatcher {
    public final ImGoogleMapFragment fragment;
    public final TextInputEditText searchInput;

    public SearchTextWatcher(ImGoogleMapFragment fragment, TextInputEditText searchInput) {
        this.fragment = fragment;
        this.searchInput = searchInput;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Clearing the field to empty sends no search, so an empty keyword never reaches
        // searchKeyword from here.
        if (String.valueOf(s).length() > 0) {
            String text = String.valueOf(searchInput.getText());
            ImGoogleMapFragmentExtKt.searchKeyword(fragment, text);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
