/*
 * TypeToken capturing ArrayList<Floor> so Gson keeps the list's element type.
 */
package com.fenveria.tsf.ui.map;

import com.google.gson.reflect.TypeToken;
import com.fenveria.tsf.model.Floor;

import java.util.ArrayList;

public final class MapViewModel$keywordSearch$2$onSuccess$type$1 extends TypeToken<ArrayList<Floor>> {
}
