package app.db

import androidx.lifecycle.ViewModelProvider
import com.fenveria.tsf.imuse.ui.ImuseumActivityViewModelFactory

object ConverterHolder {
    /** The shared factory, made once: every museum-hub screen gets the same ImuseumViewModel. */
    @JvmStatic
    fun viewModelFactory(): ViewModelProvider.Factory {
        if (ImuseumActivityViewModelFactory.instance == null) {
            ImuseumActivityViewModelFactory.instance = ImuseumActivityViewModelFactory()
        }
        return ImuseumActivityViewModelFactory.instance!!
    }
}
