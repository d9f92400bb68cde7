package notice

import com.google.android.material.snackbar.BaseTransientBottomBar

/** The countdown of one bar; target is the bar it shows or dismisses. */
class CountdownTime(@JvmField val target: BaseTransientBottomBar<*>)
