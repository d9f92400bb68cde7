/*
 * Gson type token for deserialising an ArrayList of Floor objects.
 */
package com.fenveria.tsf.util

import com.google.gson.reflect.TypeToken
import com.fenveria.tsf.model.Floor

class FloorsTypeToken : TypeToken<ArrayList<Floor>>() {}
