/*
 * A Gson TypeToken subclass that captures the Poi type for deserialization.
 */
package com.fenveria.tsf.imuse.ui.tab;

import com.google.gson.reflect.TypeToken;
import com.fenveria.tsf.model.Poi;

public final class ImGoogleMapFragmentExtensionKt$startOfficialGuideDirect$1$1$type$1 extends TypeToken<Poi> {
}
