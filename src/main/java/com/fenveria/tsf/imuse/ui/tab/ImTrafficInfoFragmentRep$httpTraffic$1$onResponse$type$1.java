/*
 * A Gson TypeToken subclass capturing a map of String keys to String values, for parsing a
 * response.
 */
package com.fenveria.tsf.imuse.ui.tab;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class ImTrafficInfoFragmentRep$httpTraffic$1$onResponse$type$1 extends TypeToken<Map<String, ? extends String>> {
}
