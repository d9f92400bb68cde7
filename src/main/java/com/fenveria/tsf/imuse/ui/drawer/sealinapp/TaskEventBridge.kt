package com.fenveria.tsf.imuse.ui.drawer.sealinapp

/**
 * The object the seal's web page reaches as "task_event". The code names none of the calls the
 * page makes on it, so it holds only its screen.
 */
class TaskEventBridge(val activity: StampListActivity)
