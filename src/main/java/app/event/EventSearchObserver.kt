/*
 * Observes LiveData event lists for the event search screen in one of two modes, chosen by which
 * secondary constructor is used. Mode 0 appends the loaded events to the fragment's event list.
 * Mode 1 collects the distinct trimmed language, target and fee values of every sub-entry into the
 * fragment's tag, category and record lists. Both modes set shared BooleanRef flags and then call
 * checkAllLoaded. These flags are shared across several observers, so the search screen proceeds
 * only after all of them report completion.
 */
package app.event

import androidx.lifecycle.Observer

import com.fenveria.tsf.model.Event
import com.fenveria.tsf.ui.event.HomeEventSearchFragment

import kotlin.jvm.internal.Ref.BooleanRef

/**
 * The two public constructors take the same types and differ only in where fragment sits. That
 * argument order alone selects mode 0 or mode 1.
 */
class EventSearchObserver private constructor(
    private val mode: Int,
    private val eventsFlag: BooleanRef,
    private val languageFlag: BooleanRef,
    private val targetFlag: BooleanRef,
    private val fragment: HomeEventSearchFragment,
    private val feeFlag: BooleanRef
) : Observer<List<Event>?> {

    // collects the loaded events
    constructor(
        eventsFlag: BooleanRef,
        fragment: HomeEventSearchFragment,
        languageFlag: BooleanRef,
        targetFlag: BooleanRef,
        feeFlag: BooleanRef
    ) : this(0, eventsFlag, languageFlag, targetFlag, fragment, feeFlag)

    // collects the filter values of the loaded events
    constructor(
        eventsFlag: BooleanRef,
        languageFlag: BooleanRef,
        targetFlag: BooleanRef,
        fragment: HomeEventSearchFragment,
        feeFlag: BooleanRef
    ) : this(1, eventsFlag, languageFlag, targetFlag, fragment, feeFlag)

    override fun onChanged(list: List<Event>?) {
        when (mode) {
            0 -> {
                // A null list still counts as loaded: the flag below is set either way, so a
                // failed or empty load does not stall checkAllLoaded.
                if (list != null) {
                    (fragment.searchViewModelLazy.value as MutableList<Event>).addAll(list)
                }
                eventsFlag.element = true
                HomeEventSearchFragment.checkAllLoaded(eventsFlag, fragment, languageFlag, targetFlag, feeFlag)
            }
            else -> {
                // Each event's nested list is scanned. Null fields are skipped, and
                // contains-before-add keeps each list free of duplicates. For example, " en" and
                // "en" both add a single "en".
                list?.forEach { event ->
                    event.list.forEach {
                        it.lang_service?.trim()?.toString()?.let { string ->
                            if (!(fragment.tagListLazy.value as MutableList<String>).contains(string)) {
                                (fragment.tagListLazy.value as MutableList<String>).add(string)
                            }
                        }
                        it.target?.trim()?.toString()?.let { string ->
                            if (!(fragment.categoryLazy.value as MutableList<String>).contains(string)) {
                                (fragment.categoryLazy.value as MutableList<String>).add(string)
                            }
                        }
                        it.fee?.trim()?.toString()?.let { string ->
                            if (!(fragment.recordLazy.value as MutableList<String>).contains(string)) {
                                (fragment.recordLazy.value as MutableList<String>).add(string)
                            }
                        }

                    }
                }
                // Mode 1 sets three flags itself and leaves feeFlag for checkAllLoaded to test.
                eventsFlag.element = true
                languageFlag.element = true
                targetFlag.element = true
                // The flags go to checkAllLoaded in a different order than in mode 0, with feeFlag
                // passed first.
                HomeEventSearchFragment.checkAllLoaded(feeFlag, fragment, eventsFlag, languageFlag, targetFlag)
            }
        }
    }
}
