package com.fenveria.tsf.model.banner;

import java.io.Serializable;

/** One news entry of NewsFeedback's and OnboardFeedback's data arrays; nothing reads its fields yet. */
public class NewsData implements Serializable {
}
