package hierarchy

import android.view.View
import com.facebook.appevents.codeless.internal.ViewHierarchy

/** Reads the click listener already set on a view. */
object ViewListeners {
    @JvmStatic
    fun getExistingOnClickListener(view: View?): View.OnClickListener? = view?.let { ViewHierarchy.getExistingOnClickListener(it) }
}
