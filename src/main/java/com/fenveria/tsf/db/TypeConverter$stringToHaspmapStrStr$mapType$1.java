/*
 * A Gson TypeToken capturing HashMap<String, String>, so this generic type survives erasure during
 * deserialization.
 */
package com.fenveria.tsf.db;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class TypeConverter$stringToHaspmapStrStr$mapType$1 extends TypeToken<HashMap<String, String>> {
}
