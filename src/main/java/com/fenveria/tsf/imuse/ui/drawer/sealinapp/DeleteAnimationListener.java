/*
 * RecyclerView view holder whose item view is the rootLayout of an IconTextBinding4; it also keeps
 * a StampListAdapter reference and a NumberText for Simplified Chinese, obtained from forLang when
 * the holder is built.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp;

import androidx.recyclerview.widget.RecyclerView;

import com.fenveria.tsf.imuse.utils.NumberText;
import com.fenveria.tsf.imuse.utils.NumberText$Lang;

import app.databinding.IconTextBinding4;

public final class DeleteAnimationListener extends RecyclerView.ViewHolder {
    public final StampListAdapter apiHelper;
    public final IconTextBinding4 binding;
    public final NumberText numberText;

    public DeleteAnimationListener(StampListAdapter apiHelper, IconTextBinding4 binding) {
        super(binding.rootLayout);
        this.apiHelper = apiHelper;
        this.binding = binding;
        // The language is fixed here for the holder's lifetime.
        this.numberText = NumberText.forLang(NumberText$Lang.ChineseSimplified);
    }
}
