/*
 * Turns ViewDragHelper callbacks into sheet movement for a MyBottomSheetBehavior, reading and
 * updating that behavior's fields rather than keeping its own. Horizontal motion is locked, and
 * the vertical top is clamped between the expanded offset and either parentHeight or
 * collapsedOffset. Each position change goes to dispatchOnSlide. On release a target top and a
 * state code are chosen and passed to startSettling. tryCaptureView decides whether a drag may
 * start at all.
 */
package com.fenveria.tsf.ui.customize;

import android.view.View;

import androidx.core.math.MathUtils;
import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.Reference;

public final class SheetDragCallback extends ViewDragHelper.Callback {
    /**
     * Behavior shared with the callbacks; its offsets, flags and references drive every decision
     * below.
     */
    public final MyBottomSheetBehavior behavior;

    public SheetDragCallback(MyBottomSheetBehavior myBottomSheetBehavior) {
        super();
        this.behavior = myBottomSheetBehavior;
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int clampViewPositionHorizontal(View view, int left, int dx) {
        // Returns the current left, so the sheet never moves sideways whatever dx is.
        return view.getLeft();
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int clampViewPositionVertical(View view, int top, int dy) {
        MyBottomSheetBehavior myBottomSheetBehavior = this.behavior;
        // Example: expanded offset 100, collapsedOffset 800, parentHeight 1200. A top of 50
        // becomes 100, and a top of 1000 becomes 800, or stays 1000 when hideable.
        return MathUtils.clamp(top, myBottomSheetBehavior.getExpandedOffset(), myBottomSheetBehavior.hideable ? myBottomSheetBehavior.parentHeight : myBottomSheetBehavior.collapsedOffset);
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int getViewVerticalDragRange(View view) {
        MyBottomSheetBehavior myBottomSheetBehavior = this.behavior;
        // Keeps the drag range consistent with the lower clamp bound used in
        // clampViewPositionVertical.
        if (myBottomSheetBehavior.hideable) {
            return myBottomSheetBehavior.parentHeight;
        }
        return myBottomSheetBehavior.collapsedOffset;
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewDragStateChanged(int state) {
        MyBottomSheetBehavior myBottomSheetBehavior = this.behavior;
        // ViewDragHelper reports 1 as STATE_DRAGGING; only that state is mirrored into the
        // behavior, and other drag states are ignored here.
        if (state == 1) {
            myBottomSheetBehavior.setStateInternal(1);
        }
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
        MyBottomSheetBehavior myBottomSheetBehavior = this.behavior;
        // Only the top is forwarded, since horizontal position is locked.
        myBottomSheetBehavior.dispatchOnSlide(top);
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        // Default state 6 goes with halfExpandedOffset targets; branches that choose another
        // target overwrite it.
        int state = 6;
        MyBottomSheetBehavior myBottomSheetBehavior = this.behavior;
        int targetTop;
        // Zero or downward velocity is handled in this block; an upward fling goes to the else-if
        // branches at the end.
        if (!(yVelocity < 0.0f)) {
            // Hiding needs hideable and shouldHide, plus either a top already below
            // collapsedOffset or motion more vertical than horizontal.
            if (myBottomSheetBehavior.hideable && myBottomSheetBehavior.shouldHide(view, yVelocity) && (view.getTop() > myBottomSheetBehavior.collapsedOffset || Math.abs(xVelocity) < Math.abs(yVelocity))) {
                targetTop = myBottomSheetBehavior.parentHeight;
                state = 5;
            } else if (yVelocity != 0.0f && !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
                if (myBottomSheetBehavior.fitToContents) {
                    targetTop = myBottomSheetBehavior.collapsedOffset;
                    state = 4;
                } else {
                    int top = view.getTop();
                    if (Math.abs(top - myBottomSheetBehavior.halfExpandedOffset) < Math.abs(top - myBottomSheetBehavior.collapsedOffset)) {
                        targetTop = myBottomSheetBehavior.halfExpandedOffset;
                    } else {
                        targetTop = myBottomSheetBehavior.collapsedOffset;
                        state = 4;
                    }
                }
            } else {
                // No usable fling, so the sheet snaps to the nearest resting offset by distance.
                int top2 = view.getTop();
                if (myBottomSheetBehavior.fitToContents) {
                    if (Math.abs(top2 - myBottomSheetBehavior.fitToContentsOffset) < Math.abs(top2 - myBottomSheetBehavior.collapsedOffset)) {
                        targetTop = myBottomSheetBehavior.fitToContentsOffset;
                        state = 3;
                    } else {
                        targetTop = myBottomSheetBehavior.collapsedOffset;
                        state = 4;
                    }
                } else {
                    int halfExpandedOffset = myBottomSheetBehavior.halfExpandedOffset;
                    if (top2 < halfExpandedOffset) {
                        // Compares top itself with its distance to collapsedOffset: top 200,
                        // collapsedOffset 800 gives 200 < 600, so expandedOffset with state 3.
                        if (top2 < Math.abs(top2 - myBottomSheetBehavior.collapsedOffset)) {
                            targetTop = myBottomSheetBehavior.expandedOffset;
                            state = 3;
                        } else {
                            targetTop = myBottomSheetBehavior.halfExpandedOffset;
                        }
                    } else if (Math.abs(top2 - halfExpandedOffset) < Math.abs(top2 - myBottomSheetBehavior.collapsedOffset)) {
                        targetTop = myBottomSheetBehavior.halfExpandedOffset;
                    } else {
                        targetTop = myBottomSheetBehavior.collapsedOffset;
                        state = 4;
                    }
                }
            }
        } else if (myBottomSheetBehavior.fitToContents) {
            // With fitToContents, any upward fling goes to fitToContentsOffset.
            targetTop = myBottomSheetBehavior.fitToContentsOffset;
            state = 3;
        } else {
            // Upward fling without fitToContents: with halfExpandedOffset 600, top 500 goes to
            // expandedOffset with state 3, while top 700 stops at 600 with state 6.
            int top3 = view.getTop();
            targetTop = myBottomSheetBehavior.halfExpandedOffset;
            if (top3 <= targetTop) {
                targetTop = myBottomSheetBehavior.expandedOffset;
                state = 3;
            }
        }
        // Every branch above assigns both targetTop and state before this call.
        myBottomSheetBehavior.startSettling(view, state, targetTop, true);
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final boolean tryCaptureView(View view, int pointerId) {
        MyBottomSheetBehavior myBottomSheetBehavior = this.behavior;
        int state = myBottomSheetBehavior.state;
        boolean z = true;
        // No new capture while the behavior already reports state 1 or while a scrolling child is
        // being touched.
        if (state == 1) {
            return false;
        }
        if (myBottomSheetBehavior.touchingScrollingChild) {
            return false;
        }
        // In state 3 with the same active pointer, the gesture is left to the nested scrolling
        // child if it can still scroll up.
        if (state == 3 && myBottomSheetBehavior.activePointerId == pointerId) {
            Reference<View> reference = myBottomSheetBehavior.nestedScrollingChildRef;
            View view2 = null;
            if (reference != null) {
                view2 = reference.get();
            }
            if (view2 != null && view2.canScrollVertically(-1)) {
                return false;
            }
        }
        Reference<View> reference2 = myBottomSheetBehavior.viewRef;
        // Only the view held in viewRef is captured; a null reference or any other view is
        // refused.
        if (reference2 == null || reference2.get() != view) {
            z = false;
        }
        return z;
    }
}
