/*
 * On any observed property change, copies the view model's current title into the map fragment as
 * its search keyword.
 */
package com.fenveria.tsf.imuse.ui.tab;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

public final class ImGoogleMapTitleCallback extends Observable.OnPropertyChangedCallback {
    public final ImGoogleMapFragment fragment;
    public final HomeViewModel viewModel;

    public ImGoogleMapTitleCallback(ImGoogleMapFragment fragment, HomeViewModel viewModel) {
        super();
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        // The title's LiveData must hold an ObservableField of String or the casts throw, and a
        // null string is turned into an empty one before setKeyword.
        String value = (String) ((ObservableField) viewModel.title.getValue()).get();
        String title = value == null ? "" : value;
        ImGoogleMapFragment fragment = this.fragment;
        fragment.setKeyword(title);
    }
}
