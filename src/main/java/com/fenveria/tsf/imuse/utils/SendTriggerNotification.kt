/*
 * Turns a trigger into a push, stores it and lists stored pushes of the IMuseum source, then shows
 * it as a notification; each step is skipped when its singleton is null.
 */
package com.fenveria.tsf.imuse.utils

import com.fenveria.tsf.IMuseumApplication
import com.fenveria.tsf.db.AppDatabase
import com.fenveria.tsf.model.Push
import com.fenveria.tsf.model.Source
import com.fenveria.tsf.model.Trigger
import com.fenveria.tsf.util.PushNotifier

fun sendTriggerNotification(trigger: Trigger) {
    val push = Push.triggerToPush(trigger)
    AppDatabase.instance?.apply {
        secondDao.savePush(push)
        val pushList = secondDao.getPushesBySource(Source.IMuseum.value)
        pushList.forEach {
            it.title
            it.timeInfo
        }
    }
    IMuseumApplication.instance?.apply {
        PushNotifier.showHomePush(this, push)
    }
}
