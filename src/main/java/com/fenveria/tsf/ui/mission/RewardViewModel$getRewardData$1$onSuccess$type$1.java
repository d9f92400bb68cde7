/*
 * TypeToken capturing ArrayList<Reward> so Gson can keep the list's element type.
 */
package com.fenveria.tsf.ui.mission;

import com.google.gson.reflect.TypeToken;
import com.fenveria.tsf.model.Reward;

import java.util.ArrayList;

public final class RewardViewModel$getRewardData$1$onSuccess$type$1 extends TypeToken<ArrayList<Reward>> {
}
