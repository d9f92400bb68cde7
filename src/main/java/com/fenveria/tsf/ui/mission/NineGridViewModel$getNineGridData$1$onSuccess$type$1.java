/*
 * Gson TypeToken for NineGridData, supplying the Type used for parsing JSON.
 */
package com.fenveria.tsf.ui.mission;

import com.google.gson.reflect.TypeToken;
import com.fenveria.tsf.model.NineGridData;

public final class NineGridViewModel$getNineGridData$1$onSuccess$type$1 extends TypeToken<NineGridData> {
}
