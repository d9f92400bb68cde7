/*
 * TypeToken capturing ArrayList<Mission> so Gson can keep the list's element type.
 */
package com.fenveria.tsf.ui.mission;

import com.google.gson.reflect.TypeToken;
import com.fenveria.tsf.model.Mission;

import java.util.ArrayList;

public final class MissionListViewModel$getMissionData$2$onSuccess$type$1 extends TypeToken<ArrayList<Mission>> {
}
