/*
 * A Gson TypeToken capturing RemoteMessage, so Gson has a concrete type to deserialize a stored
 * JSON string into.
 */
package com.fenveria.tsf.db;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.reflect.TypeToken;

public final class TypeConverter$stringToRemoteMessage$type$1 extends TypeToken<RemoteMessage> {
}
