/*
 * Gson TypeToken for UserRecord, supplying the Type that JSON is parsed into.
 */
package com.fenveria.tsf.ui.alvonix;

import com.google.gson.reflect.TypeToken;
import com.fenveria.tsf.model.UserRecord;

public final class AlvoNixViewModel$Companion$getUserRecord$1$1$onSuccess$type$1 extends TypeToken<UserRecord> {
}
