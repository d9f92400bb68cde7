/*
 * TypeToken capturing ArrayList<Souvenir> so Gson can keep the list's element type.
 */
package com.fenveria.tsf.ui.souvenir;

import com.google.gson.reflect.TypeToken;
import com.fenveria.tsf.model.Souvenir;

import java.util.ArrayList;

public final class SouvenirViewModel$getSouvenir$1$1$onSuccess$type$1 extends TypeToken<ArrayList<Souvenir>> {
}
