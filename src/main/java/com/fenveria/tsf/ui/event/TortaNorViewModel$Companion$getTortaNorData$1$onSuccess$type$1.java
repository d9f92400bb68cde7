package com.fenveria.tsf.ui.event;

import com.google.gson.reflect.TypeToken;
import com.fenveria.tsf.model.TortaNor;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps the generic HashMap<String, ArrayList<TortaNor>> type for Gson deserialization.
 */
public final class TortaNorViewModel$Companion$getTortaNorData$1$onSuccess$type$1 extends TypeToken<HashMap<String, ArrayList<TortaNor>>> {
}
