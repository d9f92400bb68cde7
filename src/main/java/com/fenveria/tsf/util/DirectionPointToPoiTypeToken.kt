/*
 * Gson type token for deserialising an ArrayList of Path objects.
 */
package com.fenveria.tsf.util

import com.google.gson.reflect.TypeToken
import com.fenveria.tsf.model.Path

class DirectionPointToPoiTypeToken : TypeToken<ArrayList<Path>>() {}
