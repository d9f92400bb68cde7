package com.fenveria.tsf.model.banner;

import java.io.Serializable;

/** One banner entry of BannerFeedback's data array; nothing reads its fields yet. */
public class BannerData implements Serializable {
}
