/*
 * Gson type token that captures ArrayList<GeofenceData>, so that type survives erasure when
 * deserializing.
 */
package com.fenveria.tsf.util

import com.google.gson.reflect.TypeToken
import com.fenveria.tsf.model.GeofenceData

import java.util.ArrayList

class GeofenceDataListType : TypeToken<ArrayList<GeofenceData>>()
