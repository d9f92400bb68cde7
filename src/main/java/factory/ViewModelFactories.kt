package factory

import androidx.lifecycle.ViewModelProvider

/**
 * The house hub's screens share one ImuseumViewModel: every owner that asks through this factory
 * gets the same instance as the hub itself (app.db.ConverterHolder's factory), so a tab posted from
 * one screen reaches the others.
 */
object ViewModelFactories {
    @JvmStatic
    fun getImuseumFactory(): ViewModelProvider.Factory = app.db.ConverterHolder.viewModelFactory()
}
