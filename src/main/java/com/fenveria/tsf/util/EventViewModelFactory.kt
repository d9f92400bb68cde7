package com.fenveria.tsf.util

import androidx.lifecycle.ViewModelProvider

/** Makes the event screens' view models with their no-argument constructors. */
class EventViewModelFactory : ViewModelProvider.NewInstanceFactory()
