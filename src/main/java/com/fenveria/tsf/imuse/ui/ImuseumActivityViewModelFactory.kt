/*
 * Supplies one ImuseumViewModel per factory instance: the lazy holder builds it on first request,
 * and every later create call for a compatible class returns that same object.
 */
package com.fenveria.tsf.imuse.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ImuseumActivityViewModelFactory: ViewModelProvider.NewInstanceFactory(){
    companion object{
        var instance:ImuseumActivityViewModelFactory? = null
    }

    private val viewModelHolder by lazy {
        ImuseumViewModel()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This passes for ImuseumViewModel and for any supertype such as ViewModel, since it asks
        // whether the requested class can hold an ImuseumViewModel; any other class throws.
        if (modelClass.isAssignableFrom(ImuseumViewModel::class.java)) {
            return viewModelHolder as T
        }
        throw IllegalArgumentException("Unknown viewModel class " + modelClass)
    }
}
