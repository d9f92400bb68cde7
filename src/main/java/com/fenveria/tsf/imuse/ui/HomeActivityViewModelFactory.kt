package com.fenveria.tsf.imuse.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class HomeActivityViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    companion object {
        var instance: HomeActivityViewModelFactory? = null
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts MainViewModel or its supertypes only. Every accepted request returns the single
        // instance held by viewModelLazy.
        if (modelClass.isAssignableFrom(MainViewModel::class.java)) {
            return viewModelLazy.value as T
        }

        throw IllegalArgumentException("Unknown viewModel class $modelClass")
    }

    private val viewModelLazy = lazy { MainViewModel() }

}
