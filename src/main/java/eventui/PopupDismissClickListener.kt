package eventui

import android.view.View
import android.widget.PopupWindow

/** Closes the popup window it holds when clicked; kind and owner tell the popups apart. */
class PopupDismissClickListener(val kind: Int, val owner: Any?, private val popup: PopupWindow) : View.OnClickListener {
    override fun onClick(v: View?) {
        popup.dismiss()
    }
}
