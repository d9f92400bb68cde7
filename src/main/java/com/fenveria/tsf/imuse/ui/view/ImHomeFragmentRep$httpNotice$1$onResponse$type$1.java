/*
 * Captures the generic type "Map of String to NoticeContent lists" for Gson, because type erasure
 * hides it at runtime.
 */
package com.fenveria.tsf.imuse.ui.view;

import com.google.gson.reflect.TypeToken;
import com.fenveria.tsf.imuse.api.bean.NoticeContent;

import java.util.List;
import java.util.Map;

public final class ImHomeFragmentRep$httpNotice$1$onResponse$type$1 extends TypeToken<Map<String, ? extends List<? extends NoticeContent>>> {
}
