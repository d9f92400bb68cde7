/*
 * Gson type token that lets fromJson rebuild a List of Event objects.
 */
package com.fenveria.tsf.util

import com.google.gson.reflect.TypeToken
import com.fenveria.tsf.model.Event

class AllEventTypeToken : TypeToken<List<Event>>() {}
