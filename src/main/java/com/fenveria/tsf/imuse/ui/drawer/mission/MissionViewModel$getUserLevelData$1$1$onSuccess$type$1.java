/*
 * Subclass that captures the generic type UserLevel so Gson can deserialize into it.
 */
package com.fenveria.tsf.imuse.ui.drawer.mission;

import com.google.gson.reflect.TypeToken;
import com.fenveria.tsf.model.UserLevel;

public final class MissionViewModel$getUserLevelData$1$1$onSuccess$type$1 extends TypeToken<UserLevel> {
}
