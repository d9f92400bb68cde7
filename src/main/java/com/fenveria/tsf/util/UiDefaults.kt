/*
 * Exposes DEFAULT_VALUE, zero, as a static Java field; loading the object runs init, which reads
 * the display scale and map rect resources.
 */
package com.fenveria.tsf.util

import com.fenveria.tsf.R

object UiDefaults
{
	@JvmField
	val DEFAULT_VALUE : Int = 0

    init
    {
		val displayBase = AppGlobals.displayScale
        val rect = MuseumUiUtil.appContext().resources.getIntArray(R.array.init_map_fixed_rect)

        MuseumUiUtil.getDimensionPx(R.dimen.map_rect_base_x)
        MuseumUiUtil.getDimensionPx(R.dimen.map_rect_base_y)
    }

}
