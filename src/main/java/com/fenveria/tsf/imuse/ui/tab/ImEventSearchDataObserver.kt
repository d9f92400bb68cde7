/*
 * Observes a LiveData list of Event objects and, depending on which constructor built it, either
 * merges the events into the fragment's searchKeywords list or collects trimmed lang_service,
 * target and fee strings into the houseTypes, colourProvider and tagAdapterHolder lists. The four
 * BooleanRef flags are held by reference, so setting their element here is seen by every other
 * holder of the same refs. After each update the flags are handed to
 * ImEventSearchFragment.hideLoadingIfReady.
 */
package com.fenveria.tsf.imuse.ui.tab

import androidx.lifecycle.Observer
import com.fenveria.tsf.model.Event
import kotlin.jvm.internal.Ref.BooleanRef

class ImEventSearchDataObserver private constructor(
    private val kind: Int,
    private val doneA: BooleanRef,
    private val doneB: BooleanRef,
    private val doneC: BooleanRef,
    private val fragment: ImEventSearchFragment,
    private val doneD: BooleanRef
) : Observer<List<Event>?> {

    /**
     * Builds the kind 0 observer. It is told apart from the kind 1 constructor only by where the
     * fragment sits in the argument list.
     */
    constructor(
        doneA: BooleanRef,
        fragment: ImEventSearchFragment,
        doneB: BooleanRef,
        doneC: BooleanRef,
        doneD: BooleanRef
    ) : this(0, doneA, doneB, doneC, fragment, doneD)

    constructor(
        doneA: BooleanRef,
        doneB: BooleanRef,
        doneC: BooleanRef,
        fragment: ImEventSearchFragment,
        doneD: BooleanRef
    ) : this(1, doneA, doneB, doneC, fragment, doneD)

    override fun onChanged(list: List<Event>?) {
        when (kind) {
            0 -> {
                list?.let {
                    // Incoming events are compared by equals against the list as it was before
                    // this call, so an event that appears twice in one update, such as [A, A]
                    // against an empty list, is added twice. searchKeywords must hold a non-null
                    // ArrayList, or the cast throws.
                    val keywords = fragment.searchKeywords.value as ArrayList<Event>
                    keywords.addAll(it.filterNot { event -> keywords.contains(event) })
                }

                doneA.element = true
                ImEventSearchFragment.hideLoadingIfReady(doneA, fragment, doneB, doneC, doneD)
            }
            else -> {
                list?.let {
                    for (event in it) {
                        for (eventInfo in event.list) {
                            eventInfo.lang_service?.let { service ->
                                val languageTrim = service.trim()
                                if (!(fragment.houseTypes.value as ArrayList<String>).contains(languageTrim)) {
                                    (fragment.houseTypes.value as ArrayList<String>).add(languageTrim)
                                }
                            }
                            eventInfo.target?.let { target ->
                                val descriptionTrim = target.trim()
                                if (!(fragment.colourProvider.value as ArrayList<String>).contains(descriptionTrim)) {
                                    (fragment.colourProvider.value as ArrayList<String>).add(descriptionTrim)
                                }
                            }
                            eventInfo.fee?.let { fee ->
                                val tagTrim = fee.trim()
                                if (!(fragment.tagAdapterHolder.value as ArrayList<String>).contains(tagTrim)) {
                                    (fragment.tagAdapterHolder.value as ArrayList<String>).add(tagTrim)
                                }
                            }
                        }
                    }
                }

                // All three flags are set even when the list is null. Here hideLoadingIfReady gets
                // doneD first, not doneA.
                doneA.element = true
                doneB.element = true
                doneC.element = true
                ImEventSearchFragment.hideLoadingIfReady(doneD, fragment, doneA, doneB, doneC)
            }
        }
    }

}
