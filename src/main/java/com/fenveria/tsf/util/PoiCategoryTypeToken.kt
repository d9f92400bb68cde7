/*
 * Gson type token for deserialising an ArrayList of PoiCategory objects.
 */
package com.fenveria.tsf.util

import com.google.gson.reflect.TypeToken
import com.fenveria.tsf.model.PoiCategory

class PoiCategoryTypeToken : TypeToken<ArrayList<PoiCategory>>() {}
