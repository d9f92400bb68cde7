package com.fenveria.tsf.imuse.ui.drawer

// ActivityDataCallback is the class in ActivityObserver.2.kt.
