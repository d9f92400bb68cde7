/*
 * TypeToken capturing ArrayList<EventType>, so Gson can rebuild the generic list despite erasure.
 */
package com.fenveria.tsf.ui.event;

import com.google.gson.reflect.TypeToken;
import com.fenveria.tsf.model.EventType;

import java.util.ArrayList;

public final class GlobalEventSearchViewModel$Companion$getEventType$1$1$onSuccess$type$1 extends TypeToken<ArrayList<EventType>> {
}
