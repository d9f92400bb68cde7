/*
 * Gson TypeToken for UserLevel, supplying the Type used for parsing.
 */
package com.fenveria.tsf.ui.mission;

import com.google.gson.reflect.TypeToken;
import com.fenveria.tsf.model.UserLevel;

public final class MissionViewModel$getUserLevelData$1$1$onSuccess$type$1 extends TypeToken<UserLevel> {
}
