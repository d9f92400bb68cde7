package bindings

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * View binding shared by the list screens that have a toolbar: the root and six child views in the
 * order their screen looks them up; kind tells which screen laid them out (2: featured events,
 * 3: Q&A list, 5: news list).
 */
class FeaturedEventBinding(
    val root: ConstraintLayout,
    val a: View,
    val b: View,
    val c: View,
    val d: View,
    val e: View,
    val f: View,
    val kind: Int
) {
    /** The back button left of the toolbar title. */
    val backButton: View get() = a
    val backContainer: View get() = a
    val ivToolbarLeftIcon: View get() = a

    /** The Q&A list keeps its list fourth, after its content and progress views. */
    val recyclerView: RecyclerView get() = (if (kind == 3) d else b) as RecyclerView

    /** The Q&A list's content view, shown when its list is empty. */
    val emptyView: View get() = b

    /** The view shown while the list loads. */
    val progressBar: View get() = c
    val loadingLayout: View get() = c
    val loading: View get() = c

    val toolbar: Toolbar get() = e as Toolbar

    /** The toolbar title. */
    val titleText: TextView get() = f as TextView
    val headerText: TextView get() = f as TextView
    val txToolbarTitle: TextView get() = f as TextView
}
