package com.fenveria.tsf.imuse.ui.tab

import android.content.Context
import android.widget.ArrayAdapter
import com.fenveria.tsf.imuse.api.bean.ImMap

/**
 * Spinner adapter listing the map photos by name, in the order received.
 */
class MyMapListAdapter(context: Context, maps: ArrayList<ImMap>) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, maps.map { it.name ?: "" })
