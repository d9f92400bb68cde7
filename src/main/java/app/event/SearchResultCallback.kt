/*
 * Handles the two loads behind GlobalEventSearchFragment: case 0 appends event types to the
 * fragment's list, and case 1 gathers distinct trimmed filter values from every event entry into
 * four lists. Both set Ref.BooleanRef flags and then call
 * GlobalEventSearchFragment.hideLoadingIfDone. The flags are shared objects, so a write here is
 * seen by anything else holding the same Ref.
 */
package app.event

import com.fenveria.tsf.model.Event
import com.fenveria.tsf.model.EventType
import com.fenveria.tsf.ui.event.GlobalEventSearchFragment
import kotlin.jvm.internal.Ref

/**
 * The two public constructors take the same types in different orders, and that order alone picks
 * caseIndex; swapping arguments at a call site selects the other case.
 */
class SearchResultCallback private constructor(@JvmField val caseIndex: Int, @JvmField val flagLoaded: Ref.BooleanRef, @JvmField val flagCompleted: Ref.BooleanRef, @JvmField val flagFilters: Ref.BooleanRef, @JvmField val flagSearch: Ref.BooleanRef, @JvmField val fragment: GlobalEventSearchFragment, @JvmField val flagDone: Ref.BooleanRef) : Function1<Any?, Any?> {

    // Case 0: appends loaded events.
    constructor(flagLoaded: Ref.BooleanRef, fragment: GlobalEventSearchFragment, flagCompleted: Ref.BooleanRef, flagFilters: Ref.BooleanRef, flagSearch: Ref.BooleanRef, flagDone: Ref.BooleanRef) :
        this(0, flagLoaded, flagCompleted, flagFilters, flagSearch, fragment, flagDone)

    // Case 1: collects the distinct filter values of the events.
    constructor(flagLoaded: Ref.BooleanRef, flagCompleted: Ref.BooleanRef, flagFilters: Ref.BooleanRef, flagSearch: Ref.BooleanRef, fragment: GlobalEventSearchFragment, flagDone: Ref.BooleanRef) :
        this(1, flagLoaded, flagCompleted, flagFilters, flagSearch, fragment, flagDone)

    override fun invoke(p1: Any?): Any {
        when (this.caseIndex) {
            0 -> {
                (p1 as ArrayList<EventType>?)?.let {
                    fragment.eventViewModel.value.addAll(it)
                }
                flagLoaded.element = true
                GlobalEventSearchFragment.hideLoadingIfDone(flagLoaded, fragment, flagCompleted, flagFilters, flagSearch, flagDone)
                return Unit
            }
            else -> {
                (p1 as List<Event>?)?.let {
                    for (event in it) {
                        for (eventInfo in event.list) {
                            // Each value is trimmed before the duplicate check, so " Online" and
                            // "Online" are kept once; null fields are skipped, and contains is a
                            // linear scan of the list.
                            eventInfo.lang_service?.trim()?.let { found ->
                                if (!fragment.searchViewModel.value.contains(found)) {
                                    fragment.searchViewModel.value.add(found)
                                }
                            }

                            eventInfo.target?.trim()?.let { found ->
                                if (!fragment.sortViewModel.value.contains(found)) {
                                    fragment.sortViewModel.value.add(found)
                                }
                            }

                            eventInfo.fee?.trim()?.let { found ->
                                if (!fragment.filterViewModel.value.contains(found)) {
                                    fragment.filterViewModel.value.add(found)
                                }
                            }

                            eventInfo.form?.trim()?.let { found ->
                                if (!fragment.locationViewModel.value.contains(found)) {
                                    fragment.locationViewModel.value.add(found)
                                }
                            }
                        }
                    }
                }
                flagLoaded.element = true
                flagCompleted.element = true
                flagFilters.element = true
                flagSearch.element = true
                // Case 1 marks all four flags, then passes them to hideLoadingIfDone in an order
                // that differs from case 0, with flagDone first.
                GlobalEventSearchFragment.hideLoadingIfDone(flagDone, fragment, flagLoaded, flagCompleted, flagFilters, flagSearch)
                return Unit
            }
        }
    }
}
