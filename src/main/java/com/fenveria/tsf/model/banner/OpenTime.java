package com.fenveria.tsf.model.banner;

import java.io.Serializable;

/** One opening-time entry of BannerFeedback's open array; nothing reads its fields yet. */
public class OpenTime implements Serializable {
}
