package com.fenveria.tsf.model

/** [OmniEvent] types posted under a name; 92 and 93 are posted as plain numbers. */
object OmniEventType {
    /** The news page's "more" button; the event carries the house under "key_house_type". */
    const val IM_NEWS_VIEW_MORE = 94
}
