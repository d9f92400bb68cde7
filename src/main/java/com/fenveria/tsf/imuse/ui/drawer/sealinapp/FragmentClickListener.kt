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
 * kind 0 opens StampDetailActivity. kind 1 runs the pair-matching puzzle in ImGoogleMapFragment,
 * and any other kind runs the same puzzle in MapFragment. What holder, extra, owner and target
 * must be depends on kind; a wrong type throws ClassCastException.
 */
class FragmentClickListener(
    private val kind: Int,
    private val extra: Serializable?,
    private val holder: Any?,
    private val owner: Any?,
    private val target: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val context = (holder as AppUtils).context

                Intent(context, StampDetailActivity::class.java).apply {
                    putExtra("seal_task", extra as SealTask)
                    // The number is passed as the raw text of the input field, as a String.
                    putExtra(
                        "seal_task_num",
                        (owner as DeleteAnimationListener).binding.input.text.toString()
                    )
                    // target both supplies houseType and starts the activity.
                    val activity = target as StampListActivity
                    putExtra("key_house_type", activity.viewModel.house)
                    activity.startActivity(this)
                }
            }
            1 -> {
                holder as Ref.ObjectRef<View?>
                extra as Ref.ObjectRef<View?>
                owner as ImGoogleMapFragment

                // Once both sides are chosen, the next click starts a new pair. It clears both
                // chosen views, step and tab before applying itself.
                if (holder.element != null && extra.element != null) {
                    holder.element = null
                    extra.element = null
                    owner.binding.setStep(null)
                    owner.binding.setTab(null)
                }

                // Step cards choose the left side (holder, step 1..5). Tab cards choose the right
                // side (extra, tab 1..5).
                val detail = owner.binding.detailBinding
                if (v == detail.stepOne.cardView) {
                    holder.element = detail.stepOne.root
                    owner.binding.setStep(1)
                } else if (v == detail.stepTwo.cardView) {
                    holder.element = detail.stepTwo.root
                    owner.binding.setStep(2)
                } else if (v == detail.stepThree.cardView) {
                    holder.element = detail.stepThree.root
                    owner.binding.setStep(3)
                } else if (v == detail.stepFour.cardView) {
                    holder.element = detail.stepFour.root
                    owner.binding.setStep(4)
                } else if (v == detail.stepFive.cardView) {
                    holder.element = detail.stepFive.root
                    owner.binding.setStep(5)
                } else if (v == detail.tabOne.cardView) {
                    extra.element = detail.tabOne.root
                    owner.binding.setTab(1)
                } else if (v == detail.tabTwo.cardView) {
                    extra.element = detail.tabTwo.root
                    owner.binding.setTab(2)
                } else if (v == detail.tabThree.cardView) {
                    extra.element = detail.tabThree.root
                    owner.binding.setTab(3)
                } else if (v == detail.tabFour.cardView) {
                    extra.element = detail.tabFour.root
                    owner.binding.setTab(4)
                } else if (v == detail.tabFive.cardView) {
                    extra.element = detail.tabFive.root
                    owner.binding.setTab(5)
                } else if (v == detail.confirmButton) {
                    // Resets the puzzle by clearing the drawn lines and all selections.
                    detail.fingerDraw.clear()
                    owner.binding.selections?.clear()
                    owner.binding.updateSelections(owner.binding.selections)
                    owner.binding.setStep(null)
                    owner.binding.setTab(null)
                } else if (v == detail.cancelButton) {
                    // Every chosen pair must match the expected pair in the answer list.
                    if (owner.binding.selections?.let {
                            // A null selections map counts as a pass, and so does an empty one.
                            var result = true
                            for (entry in it.entries) {
                                // Keys and values are 1-based. The pair 2→3 passes only if
                                // answers[1].first equals answers[2].second. A key or value of 0,
                                // or one beyond answers, throws.
                                val first = owner.binding.answers!![entry.key - 1].first
                                val second = owner.binding.answers!![entry.value - 1].second
                                if (first != second) {
                                    result = false
                                }
                            }
                            result
                        } != false) {
                        showMarketingDialog(owner)
                    } else {
                        // On a mismatch the marketing content is shown, then confirm is clicked to
                        // reset the puzzle.
                        showMarketingContent(owner.activity, target as MarketingContent)
                        detail.confirmButton.callOnClick()
                    }
                }

                // A pending pair overwrites any earlier value for the same key. selections must be
                // non-null here, or this throws.
                if (owner.binding.pendingKey != null && owner.binding.pendingValue != null) {
                    owner.binding.selections!![owner.binding.pendingKey!!] = owner.binding.pendingValue!!
                    owner.binding.updateSelections(owner.binding.selections)
                    if (holder.element != null && extra.element != null) {
                        // The line runs from 4dp inside the left edge to 4dp inside the right
                        // edge, at each card's vertical centre. A card at y=100 with height 60
                        // gives y=130.
                        val margin = MuseumUiUtil.dpToPx(4f).toInt()
                        detail.fingerDraw.drawSegment(
                            Point(
                                margin,
                                (holder.element!!.y + holder.element!!.measuredHeight / 2).toInt()
                            ),
                            Point(
                                detail.fingerDraw.measuredWidth - margin,
                                (extra.element!!.y + extra.element!!.measuredHeight / 2).toInt()
                            )
                        )
                    }
                }

                owner.binding.selections!!.containsValue(1)
                owner.binding.selections.toString()
            }
            else -> {
                holder as Ref.ObjectRef<View?>
                extra as Ref.ObjectRef<View?>
                owner as MapFragment

                if (holder.element != null && extra.element != null) {
                    holder.element = null
                    extra.element = null
                    owner.binding.setStep(null)
                    owner.binding.setTab(null)
                }

                // Same flow as kind 1. Item cards are the left side, counter cards the right side,
                // primaryButton resets and secondaryButton checks.
                val hallucination = owner.binding.marketingBinding
                if (v == hallucination.itemOne.cardView) {
                    holder.element = hallucination.itemOne.root
                    owner.binding.setStep(1)
                } else if (v == hallucination.itemTwo.cardView) {
                    holder.element = hallucination.itemTwo.root
                    owner.binding.setStep(2)
                } else if (v == hallucination.itemThree.cardView) {
                    holder.element = hallucination.itemThree.root
                    owner.binding.setStep(3)
                } else if (v == hallucination.itemFour.cardView) {
                    holder.element = hallucination.itemFour.root
                    owner.binding.setStep(4)
                } else if (v == hallucination.itemFive.cardView) {
                    holder.element = hallucination.itemFive.root
                    owner.binding.setStep(5)
                } else if (v == hallucination.counterOne.cardView) {
                    extra.element = hallucination.counterOne.root
                    owner.binding.setTab(1)
                } else if (v == hallucination.counterTwo.cardView) {
                    extra.element = hallucination.counterTwo.root
                    owner.binding.setTab(2)
                } else if (v == hallucination.counterThree.cardView) {
                    extra.element = hallucination.counterThree.root
                    owner.binding.setTab(3)
                } else if (v == hallucination.counterFour.cardView) {
                    extra.element = hallucination.counterFour.root
                    owner.binding.setTab(4)
                } else if (v == hallucination.counterFive.cardView) {
                    extra.element = hallucination.counterFive.root
                    owner.binding.setTab(5)
                } else if (v == hallucination.primaryButton) {
                    hallucination.drawView.clear()
                    owner.binding.selections?.clear()
                    owner.binding.updateSelections(owner.binding.selections)
                    owner.binding.setStep(null)
                    owner.binding.setTab(null)
                } else if (v == hallucination.secondaryButton) {
                    // Every chosen pair must match the expected pair in the answer list.
                    if (owner.binding.selections?.let {
                            // A null or empty selections map counts as a pass.
                            var result = true
                            for (entry in it.entries) {
                                // Same 1-based lookup as kind 1. A key or value of 0, or one
                                // beyond answers, throws.
                                val first = owner.binding.answers!![entry.key - 1].first
                                val second = owner.binding.answers!![entry.value - 1].second
                                if (first != second) {
                                    result = false
                                }
                            }
                            result
                        } != false) {
                        owner.showNextStep()
                    } else {
                        // On a mismatch the content is shown, then primaryButton is clicked to
                        // reset the puzzle.
                        showMarketingOnActivity(target as MarketingContent)
                        hallucination.primaryButton.callOnClick()
                    }
                }

                // A pending pair overwrites the earlier value for its key. A line is drawn only
                // when both sides are currently chosen.
                if (owner.binding.pendingKey != null && owner.binding.pendingValue != null) {
                    owner.binding.selections!![owner.binding.pendingKey!!] = owner.binding.pendingValue!!
                    owner.binding.updateSelections(owner.binding.selections)
                    if (holder.element != null && extra.element != null) {
                        // Same geometry as kind 1: 4dp margins, vertical centres of the chosen
                        // cards.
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

                owner.binding.selections!!.containsValue(1)
                owner.binding.selections.toString()
            }
        }
    }
}
