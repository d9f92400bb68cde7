/*
 * Gson TypeToken for HouseInfo, supplying the Type used for parsing.
 */
package com.fenveria.tsf.ui.houseinfo;

import com.google.gson.reflect.TypeToken;
import com.fenveria.tsf.model.HouseInfo;

public final class HouseInfoViewModel$getHouseInfoData$1$onSuccess$type$1 extends TypeToken<HouseInfo> {
}
