/*
 * Holds the attribute arrays of custom views and the position of each attribute within its array.
 * A TypedArray obtained with one of these arrays is read with the matching index constant, so
 * PointDividerView_gap, which is 3, reads the fourth attribute of PointDividerView.
 */
package com.fenveria.tsf;

public final class R$styleable {
    public static final int[] CircleOverlayView = {2130969654};
    public static final int CircleOverlayView_shrink = 0;
    public static final int[] MaxHeightRecyclerView = {2130969440};
    public static final int MaxHeightRecyclerView_maxHeight = 0;
    public static final int[] OmniViewPager = {2130969667};
    public static final int OmniViewPager_slide_paging_enabled = 0;
    /**
     * The order of this array and the index constants below must stay in step: strokeWidth at
     * index 5 is the sixth and last id.
     */
    public static final int[] PointDividerView = {2130968798, 2130968799, 2130968971, 2130969149, 2130969563, 2130969710};
    public static final int PointDividerView_circleRadius = 0;
    public static final int PointDividerView_circleType = 1;
    public static final int PointDividerView_dashLength = 2;
    public static final int PointDividerView_gap = 3;
    public static final int PointDividerView_pointColor = 4;
    public static final int PointDividerView_strokeWidth = 5;
    public static final int[] WaveLoading = {2130969055, 2130969056, 2130969057, 2130969058};
    public static final int WaveLoading_exampleColor = 0;
    public static final int WaveLoading_exampleDimension = 1;
    public static final int WaveLoading_exampleDrawable = 2;
    public static final int WaveLoading_exampleString = 3;

    /**
     * Private, so the holder cannot be created.
     */
    private R$styleable() {
    }
}
