/*
 * Gson type token that captures ArrayList<BeaconPushData>, so that type survives erasure when
 * deserializing.
 */
package com.fenveria.tsf.util

import com.google.gson.reflect.TypeToken
import com.fenveria.tsf.model.BeaconPushData

import java.util.ArrayList

class BeaconPushDataListType : TypeToken<ArrayList<BeaconPushData>>()
