package com.fenveria.tsf.model

import android.os.Bundle

/**
 * A message posted on the EventBus between the museum screens: type says what happened (92
 * reload the lists, 93 show a POI on the map) and arguments carries its values (e.g.
 * "event nav pid", "event nav eid").
 */
class OmniEvent(val type: Int, val arguments: Bundle)
