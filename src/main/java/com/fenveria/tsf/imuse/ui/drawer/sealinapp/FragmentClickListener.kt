/*
 * Handles clicks for three screens, chosen by kind. Kind 0 opens the detail screen for a stamp
 * list row. Kind 1 runs a matching exercise on an ImGoogleMapFragment, and every other kind runs
 * the same exercise on a MapFragment. In the exercise a left card (1 to 5) and a right card (1 to
 * 5) form a pair: the two Ref holders keep the chosen card views across clicks, while the binding
 * keeps the chosen numbers and a map of left-to-right answers. A reset button clears everything,
 * and a confirm button checks each recorded pair against the answer list, then either moves on or
 * shows marketing content and resets.
 */
package com.fenveria.tsf.imuse.ui.drawer.sealinapp

import android.content.Intent
import android.graphics.Point
import android.view.View
import com.fenveria.tsf.imuse.api.bean.SealTask
import com.fenveria.tsf.imuse.ui.tab.ImGoogleMapFragment
import com.fenveria.tsf.imuse.ui.tab.showMarketingDialog
import com.fenveria.tsf.model.MarketingContent
import com.fenveria.tsf.ui.map.MapFragment
import com.fenveria.tsf.util.MuseumUiUtil
import com.fenveria.tsf.util.showMarketingContent
import com.fenveria.tsf.util.showMarketingOnActivity
import app.map.showNextStep
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * The constructor arguments are untyped and each branch of onClick casts them to what it needs, so
 * a wrong combination of kind and arguments fails with a cast exception on the first click.
 */
class FragmentClickListener(
    private val kind: Int,
    private val extra: Serializable?,
    private val holder: Any?,
    private val owner: Any?,
    private val target: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any kind other than 0 and 1, negative values included, takes the MapFragment branch.
        when (kind) {
            0 -> {
                // Kind 0 expects holder to be the StampListAdapter, extra the row's SealTask,
                // owner the row's DeleteAnimationListener and target the StampListActivity.
                val context = (holder as StampListAdapter).context

                Intent(context, StampDetailActivity::class.java).apply {
                    putExtra("seal_task", extra as SealTask)
                    // The number is passed as the raw text of the row's number label, as a String.
                    putExtra(
                        "seal_task_num",
                        (owner as DeleteAnimationListener).binding.labelOne.text.toString()
                    )
                    // The list activity supplies the house from its view model and also starts the
                    // intent, instead of the adapter's context.
                    val activity = target as StampListActivity
                    putExtra("key_house_type", activity.viewModel.house)
                    activity.startActivity(this)
                }
            }
            1 -> {
                // holder keeps the chosen left card's root view and extra keeps the chosen right
                // card's root view; both live outside this listener, so a choice survives between
                // clicks.
                holder as Ref.ObjectRef<View?>
                extra as Ref.ObjectRef<View?>
                owner as ImGoogleMapFragment

                // A pair completed on an earlier click is dropped before this click is handled, so
                // the tap after a drawn pair starts a new selection, while a half-made choice is
                // kept and can be replaced.
                if (holder.element != null && extra.element != null) {
                    holder.element = null
                    extra.element = null
                    owner.binding.setLimit(null)
                    owner.binding.setOffset(null)
                }

                val detail = owner.binding.contentBinding
                // Left cards 1 to 5 set limit and right cards 6 to 10 set offset to 1 through 5;
                // tapping another card in the same column replaces the earlier choice.
                if (v == detail.cardItemBinding.cardView) {
                    holder.element = detail.cardItemBinding.root
                    owner.binding.setLimit(1)
                } else if (v == detail.cardItemBinding2.cardView) {
                    holder.element = detail.cardItemBinding2.root
                    owner.binding.setLimit(2)
                } else if (v == detail.cardItemBinding3.cardView) {
                    holder.element = detail.cardItemBinding3.root
                    owner.binding.setLimit(3)
                } else if (v == detail.cardItemBinding4.cardView) {
                    holder.element = detail.cardItemBinding4.root
                    owner.binding.setLimit(4)
                } else if (v == detail.cardItemBinding5.cardView) {
                    holder.element = detail.cardItemBinding5.root
                    owner.binding.setLimit(5)
                } else if (v == detail.cardItemBinding6.cardView) {
                    extra.element = detail.cardItemBinding6.root
                    owner.binding.setOffset(1)
                } else if (v == detail.cardItemBinding7.cardView) {
                    extra.element = detail.cardItemBinding7.root
                    owner.binding.setOffset(2)
                } else if (v == detail.cardItemBinding8.cardView) {
                    extra.element = detail.cardItemBinding8.root
                    owner.binding.setOffset(3)
                } else if (v == detail.cardItemBinding9.cardView) {
                    extra.element = detail.cardItemBinding9.root
                    owner.binding.setOffset(4)
                } else if (v == detail.cardItemBinding10.cardView) {
                    extra.element = detail.cardItemBinding10.root
                    owner.binding.setOffset(5)
                } else if (v == detail.resetButton) {
                    // Reset clears the drawn lines, both selections and the answer map, and passes
                    // the emptied map back through setCache.
                    detail.drawView.clear()
                    holder.element = null
                    extra.element = null
                    owner.binding.cache?.clear()
                    owner.binding.setCache(owner.binding.cache)
                    owner.binding.setLimit(null)
                    owner.binding.setOffset(null)
                } else if (v == detail.confirmButton) {
                    // Every chosen pair must match the expected pair in the answer list.
                    if ((owner.binding.cache as HashMap<Int, Int>?)?.let {
                            // Keys and values are card numbers from 1 to 5, used minus one as
                            // indexes into banners: the left card's entry gives its first element
                            // and the right card's its second. For example, entry 1 to 3 compares
                            // banners[0].first with banners[2].second.
                            var result = true
                            for (entry in it.entries) {
                                val first = (owner.binding.banners!![entry.key - 1] as Pair<*, *>).first
                                val second = (owner.binding.banners!![entry.value - 1] as Pair<*, *>).second
                                if (first != second) {
                                    result = false
                                }
                            }
                            // An empty map leaves result true, and a null cache makes the whole
                            // let null, which is not false, so both cases reach
                            // showMarketingDialog.
                            result
                        } != false) {
                        showMarketingDialog(owner)
                    } else {
                        // On a wrong answer target must be the MarketingContent to show, and the
                        // reset button's click handler is then triggered to clear the attempt.
                        showMarketingContent(owner.activity, target as MarketingContent)
                        detail.resetButton.callOnClick()
                    }
                }

                // Both numbers are set right after a click completes a pair. The pair is stored as
                // cache[left] = right, so a new right card for the same left card overwrites its
                // earlier answer; cache must be a non-null HashMap here, or the cast throws.
                if (owner.binding.limit != null && owner.binding.offset != null) {
                    (owner.binding.cache as HashMap<Int, Int>)[owner.binding.limit!!] = owner.binding.offset!!
                    owner.binding.setCache(owner.binding.cache)
                    if (holder.element != null && extra.element != null) {
                        // Each line runs from 4 dp inside drawView's left edge to 4 dp inside its
                        // right edge, at each card's vertical centre. For a card at y = 120 with
                        // measuredHeight 81, the point's y is 120 + 40 = 160, because the half
                        // height uses integer division.
                        val margin = MuseumUiUtil.dpToPx(4f).toInt()
                        detail.drawView.drawSegment(
                            Point(
                                margin,
                                (holder.element!!.y + holder.element!!.measuredHeight / 2).toInt()
                            ),
                            Point(
                                detail.drawView.measuredWidth - margin,
                                (extra.element!!.y + extra.element!!.measuredHeight / 2).toInt()
                            )
                        )
                    }
                }

                owner.binding.cache!!.containsValue(1)
                owner.binding.cache.toString()
            }
            else -> {
                // This branch mirrors kind 1 on a MapFragment: position and rotation act as limit
                // and offset, poiIndex holds the answers, optionList the expected pairs,
                // primaryButton resets and secondaryButton confirms.
                holder as Ref.ObjectRef<View?>
                extra as Ref.ObjectRef<View?>
                owner as MapFragment

                if (holder.element != null && extra.element != null) {
                    holder.element = null
                    extra.element = null
                    owner.binding.setPosition(null)
                    owner.binding.setRotation(null)
                }

                val hallucination = owner.binding.marketingBinding
                if (v == hallucination.itemOne.cardView) {
                    holder.element = hallucination.itemOne.root
                    owner.binding.setPosition(1)
                } else if (v == hallucination.itemTwo.cardView) {
                    holder.element = hallucination.itemTwo.root
                    owner.binding.setPosition(2)
                } else if (v == hallucination.itemThree.cardView) {
                    holder.element = hallucination.itemThree.root
                    owner.binding.setPosition(3)
                } else if (v == hallucination.itemFour.cardView) {
                    holder.element = hallucination.itemFour.root
                    owner.binding.setPosition(4)
                } else if (v == hallucination.itemFive.cardView) {
                    holder.element = hallucination.itemFive.root
                    owner.binding.setPosition(5)
                } else if (v == hallucination.counterOne.cardView) {
                    extra.element = hallucination.counterOne.root
                    owner.binding.setRotation(1)
                } else if (v == hallucination.counterTwo.cardView) {
                    extra.element = hallucination.counterTwo.root
                    owner.binding.setRotation(2)
                } else if (v == hallucination.counterThree.cardView) {
                    extra.element = hallucination.counterThree.root
                    owner.binding.setRotation(3)
                } else if (v == hallucination.counterFour.cardView) {
                    extra.element = hallucination.counterFour.root
                    owner.binding.setRotation(4)
                } else if (v == hallucination.counterFive.cardView) {
                    extra.element = hallucination.counterFive.root
                    owner.binding.setRotation(5)
                } else if (v == hallucination.primaryButton) {
                    hallucination.drawView.clear()
                    holder.element = null
                    extra.element = null
                    owner.binding.poiIndex?.clear()
                    owner.binding.setPoiIndex(owner.binding.poiIndex)
                    owner.binding.setPosition(null)
                    owner.binding.setRotation(null)
                } else if (v == hallucination.secondaryButton) {
                    // Every chosen pair must match the expected pair in the answer list.
                    if ((owner.binding.poiIndex as HashMap<Int, Int>?)?.let {
                            // As in kind 1, a null or empty poiIndex counts as correct; entry 2 to
                            // 4, for example, compares optionList[1].first with
                            // optionList[3].second.
                            var result = true
                            for (entry in it.entries) {
                                val first = (owner.binding.optionList!![entry.key - 1] as Pair<*, *>).first
                                val second = (owner.binding.optionList!![entry.value - 1] as Pair<*, *>).second
                                if (first != second) {
                                    result = false
                                }
                            }
                            result
                        } != false) {
                        owner.showNextStep()
                    } else {
                        // A wrong answer shows target as MarketingContent and triggers
                        // primaryButton's click handler to clear the attempt, while a right one
                        // calls showNextStep.
                        showMarketingOnActivity(target as MarketingContent)
                        hallucination.primaryButton.callOnClick()
                    }
                }

                // Stores poiIndex[position] = rotation and draws the line as kind 1 does; poiIndex
                // must be a non-null HashMap here.
                if (owner.binding.position != null && owner.binding.rotation != null) {
                    (owner.binding.poiIndex as HashMap<Int, Int>)[owner.binding.position!!] = owner.binding.rotation!!
                    owner.binding.setPoiIndex(owner.binding.poiIndex)
                    if (holder.element != null && extra.element != null) {
                        val margin = MuseumUiUtil.dpToPx(4f).toInt()
                        hallucination.drawView.drawSegment(
                            Point(
                                margin,
                                (holder.element!!.y + holder.element!!.measuredHeight / 2).toInt()
                            ),
                            Point(
                                hallucination.drawView.measuredWidth - margin,
                                (extra.element!!.y + extra.element!!.measuredHeight / 2).toInt()
                            )
                        )
                    }
                }

                (owner.binding.poiIndex as HashMap<Int, Int>).containsValue(1)
                owner.binding.poiIndex.toString()
            }
        }
    }
}
