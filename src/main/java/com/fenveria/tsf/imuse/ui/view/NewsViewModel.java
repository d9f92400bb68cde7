/*
 * Keeps a House, a News and an ApiCallback built with 28 in a ViewModel, so they outlive
 * configuration changes.
 */
package com.fenveria.tsf.imuse.ui.view;

import androidx.lifecycle.ViewModel;

import com.fenveria.tsf.imuse.api.bean.House;
import com.fenveria.tsf.imuse.api.bean.News;

public final class NewsViewModel extends ViewModel {
    public final callback.ApiCallback cache = new callback.ApiCallback(28);
    public House house;
    public News news;
}
