/*
 * Gson TypeToken subclass keeping List<? extends String> available at runtime.
 */
package com.fenveria.tsf.imuse.db;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TypeConverter$stringToStringArrayList$listType$1 extends TypeToken<List<? extends String>> {
}
