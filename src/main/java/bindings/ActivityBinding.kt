package bindings

import android.view.View
import android.view.ViewGroup

/**
 * View binding shared by the sealing and news pages: the root and five child views in the order
 * their screen looks them up; kind tells which screen laid them out (2: remaining rewards,
 * 3: stamp and reward tabs, 4: news pager).
 */
class ActivityBinding(
    val root: ViewGroup,
    val a: View,
    val b: View,
    val c: View,
    val d: View,
    val e: View,
    val kind: Int
) {
    val scrollView: View get() = a
    val recyclerView: View get() = b
    val loadingLayout: View get() = c
    val actionButton: View get() = e
    val viewPager: View get() = e
}
