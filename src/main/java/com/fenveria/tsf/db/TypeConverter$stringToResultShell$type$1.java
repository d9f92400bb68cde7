/*
 * A Gson TypeToken capturing ResultShell, so Gson has a concrete type to deserialize a stored JSON
 * string into.
 */
package com.fenveria.tsf.db;

import com.google.gson.reflect.TypeToken;
import com.fenveria.tsf.model.ResultShell;

public final class TypeConverter$stringToResultShell$type$1 extends TypeToken<ResultShell> {
}
