package com.fenveria.tsf.imuse.ui.drawer

/** What DelegatingObserver kinds 4 to 6 hand each change of a screen's live data to. */
typealias ActivityDataCallback = Function1<Any?, Any?>
