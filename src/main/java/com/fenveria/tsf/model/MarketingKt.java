/*
 * String constants for marketing content types. They cover media forms (video, photo with text,
 * none) and three quiz kinds: drag matching, true-or-false and single choice.
 */
package com.fenveria.tsf.model;

public final class MarketingKt {

    public final static String MARKET_TYPE_VIDEO = "video";
    public final static String MARKET_TYPE_PHOTO = "phoho_text";
    public final static String MARKET_TYPE_NONE = "none";
    /**
     * 拖放练习
     */
    public final static String MARKET_TYPE_DRAG_MATCH = "topic_matching";
    /**
     * 是否题
     */
    public static final String MARKET_TYPE_TRUE_FALSE = "topic_boolean";
    /**
     * 单选题
     */
    public static final String MARKET_TYPE_SELECTION = "topic_selection";

}
