package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenveria.tsf.imuse.ui.ImuseumViewModel

/**
 * The house hub's screens share one ImuseumViewModel: every owner that asks through this factory
 * gets the same instance, so a tab posted from one screen reaches the others.
 */
object ViewModelFactories {
    private val imuseumViewModel by lazy { ImuseumViewModel() }

    private val imuseumFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = imuseumViewModel as T
    }

    @JvmStatic
    fun getImuseumFactory(): ViewModelProvider.Factory = imuseumFactory
}
