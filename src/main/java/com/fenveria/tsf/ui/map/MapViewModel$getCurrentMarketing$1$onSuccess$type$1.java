/*
 * Gson TypeToken for Marketing, supplying the Type used for parsing.
 */
package com.fenveria.tsf.ui.map;

import com.google.gson.reflect.TypeToken;
import com.fenveria.tsf.model.Marketing;

public final class MapViewModel$getCurrentMarketing$1$onSuccess$type$1 extends TypeToken<Marketing> {
}
