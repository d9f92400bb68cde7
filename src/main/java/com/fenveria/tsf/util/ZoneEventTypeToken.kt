/*
 * Gson type token capturing List<Event>, which erasure would otherwise hide from Gson.
 */
package com.fenveria.tsf.util

import com.google.gson.reflect.TypeToken
import com.fenveria.tsf.model.Event

class ZoneEventTypeToken : TypeToken<List<Event>>() {}
