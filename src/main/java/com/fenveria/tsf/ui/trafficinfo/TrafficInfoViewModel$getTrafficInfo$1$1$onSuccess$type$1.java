/*
 * TypeToken capturing Map<String, ? extends String> so Gson decodes string-valued JSON objects.
 */
package com.fenveria.tsf.ui.trafficinfo;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class TrafficInfoViewModel$getTrafficInfo$1$1$onSuccess$type$1 extends TypeToken<Map<String, ? extends String>> {
}
