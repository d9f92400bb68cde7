package com.google.android.material.textfield

import android.text.Editable
import android.text.TextWatcher
import app.map.loadFloorList
import com.fenveria.tsf.ui.map.MapFragment

/**
 * Hands the map screen's input to its view model's search text (what the search sends) and runs
 * the keyword search on every edit that leaves text in the input, as its keyboard search action
 * does. Clearing the field starts no search.
 */
class MapSearchWatcher(private val fragment: MapFragment, private val kind: Int) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        fragment.binding.detailState?.getObservableText()?.set(s?.toString() ?: "")
        if (!s.isNullOrEmpty()) fragment.loadFloorList()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
