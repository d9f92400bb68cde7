/*
 * Gson TypeToken for Poi, supplying the Type used for parsing.
 */
package com.fenveria.tsf.ui.map;

import com.google.gson.reflect.TypeToken;
import com.fenveria.tsf.model.Poi;

public final class MapFragmentExtensionKt$startOfficialGuideDirect$1$1$type$1 extends TypeToken<Poi> {
}
