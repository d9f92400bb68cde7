package com.fenveria.tsf.imuse.ui.view;

import androidx.lifecycle.ViewModel;

import com.fenveria.tsf.model.TortaNor;

/**
 * Holds the TortaNor for a screen beyond configuration changes.
 */
public final class TortaNorViewModel extends ViewModel {
    public TortaNor event;
}
