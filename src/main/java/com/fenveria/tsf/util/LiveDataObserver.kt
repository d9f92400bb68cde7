/*
 * Handles one delivery from a MediatorLiveData, merges it into handler, then sets shared
 * Ref.BooleanRef flags and calls allFlagsSet with them and handler. The constructor chosen fixes
 * type: the first argument order gives type 0, which reads a list of EventType, and the second
 * gives type 1, which reads a list of Event. Each delivery first removes this observer, so only
 * the first value is handled. The refs are shared with the creator, so setting element here is
 * visible there.
 */
package com.fenveria.tsf.util

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.fenveria.tsf.MainActivity
import com.fenveria.tsf.model.Event
import com.fenveria.tsf.model.EventInfo
import com.fenveria.tsf.model.EventType
import app.databinding.EventSearchDialogBinding as BooleanCallback
import app.house.HouseTypeParser
import kotlin.jvm.internal.Ref

class LiveDataObserver : Observer<Any?>
{
    /**
     * Either 0 or 1, fixed by which constructor ran; both constructors take the same arguments in
     * a different order.
     */
    private val type: Int

    private val liveData: MediatorLiveData<Any?>
    private val ft: Ref.BooleanRef
    private val fs: Ref.BooleanRef
    private val ff: Ref.BooleanRef
    private val fp: Ref.BooleanRef
    private val act: MainActivity
    private val handler: BooleanCallback
    private val fo: Ref.BooleanRef

    constructor(liveData: MediatorLiveData<Any?>,
                handler: BooleanCallback,
                ft: Ref.BooleanRef,
                act: MainActivity,
                fs: Ref.BooleanRef,
                ff: Ref.BooleanRef,
                fp: Ref.BooleanRef,
                fo: Ref.BooleanRef)
    {
        type = 0
        this.liveData = liveData
        this.handler = handler
        this.act = act
        this.ft = ft
        this.fs = fs
        this.ff = ff
        this.fp = fp
        this.fo = fo
    }

    constructor(liveData: MediatorLiveData<Any?>,
                ft: Ref.BooleanRef,
                fs: Ref.BooleanRef,
                ff: Ref.BooleanRef,
                fp: Ref.BooleanRef,
                act: MainActivity,
                handler: BooleanCallback,
                fo: Ref.BooleanRef)
    {
        type = 1
        this.liveData = liveData
        this.handler = handler
        this.act = act
        this.ft = ft
        this.fs = fs
        this.ff = ff
        this.fp = fp
        this.fo = fo
    }

    override fun onChanged(t: Any?)
    {
        when (type)
        {
            0 ->
            {
                val eventTypes = t as ArrayList<EventType>?
                liveData.removeObserver(this)
                // The observer is already removed, so a null list ends observing without setting
                // ft or calling allFlagsSet.
                if (eventTypes != null)
                {
                    for (eventType in eventTypes)
                    {
                        act.tag
                        eventType.category
                    }

                    // If handler.eventTypes is null the types are dropped, yet ft is still set.
                    handler.eventTypes?.addAll(eventTypes)

                    ft.element = true
                    allFlagsSet(ft, fs, ff, fp, fo, handler)
                }
            }
            else ->
            {
                val events = t as (List<Event?>)?
                liveData.removeObserver(this)
                // Creates and stores the shared GlobalDataUtil instance if none exists yet, then
                // reads the current house type for the filter below.
                val globalDataUtil = GlobalDataUtil.instance ?: GlobalDataUtil().also { GlobalDataUtil.instance = it }
                val houseType = globalDataUtil.houseType
                // Type 1 works the same way: a null list stops observing and sets no flag.
                if (events != null)
                {
                    for (event in events)
                    {
                        // Keep only the event infos of the current house
                        val eventInfos = ArrayList<EventInfo>()
                        // A null event throws at the !!.
                        for (eventInfo in event!!.list)
                        {
                            for (housesZone in eventInfo.zone)
                            {
                                if (HouseTypeParser.parseHouseType(housesZone) == houseType)
                                {
                                    eventInfos.add(eventInfo)
                                    // Stopping at the first matching zone means an info whose
                                    // zones A and B both match is added once, not twice.
                                    break
                                }
                            }
                        }

                        for (eventInfo in eventInfos)
                        {
                            // Event language service
                            if (eventInfo.lang_service != null)
                            {
                                // The language service text is trimmed before the contains check,
                                // so " English" and "English" give one entry in handler.titles.
                                val title = eventInfo.lang_service!!.trim()
                                act.tag
                                val title2 = eventInfo.title

                                if (handler.titles != null && !handler.titles!!.contains(title))
                                    handler.titles!!.add(title)
                            }

                            // Event Target
                            if (eventInfo.target != null)
                            {
                                val target = eventInfo.target!!.trim()
                                // Targets, fees and forms follow the same pattern: a value is
                                // skipped when handler's list is null and added only if not
                                // already present, so the lists keep order of first appearance.
                                if (handler.targets != null && !handler.targets!!.contains(target))
                                    handler.targets!!.add(target)
                            }

                            // Event Fee
                            if (eventInfo.fee != null)
                            {
                                val fee = eventInfo.fee!!.trim()
                                if (handler.fees != null && !handler.fees!!.contains(fee))
                                    handler.fees!!.add(fee)
                            }

                            // Event Form
                            if (eventInfo.form != null)
                            {
                                val form = eventInfo.form!!.trim()
                                if (handler.forms != null && !handler.forms!!.contains(form))
                                    handler.forms!!.add(form)
                            }
                        }
                    }

                    // Set once the events are read, also when no info belongs to the house.
                    ft.element = true
                    fs.element = true
                    ff.element = true
                    fp.element = true
                    // fo is passed first here, and in both types fo is only passed on, never set
                    // by this class.
                    allFlagsSet(fo, ft, fs, ff, fp, handler)
                }
            }
        }
    }
}
