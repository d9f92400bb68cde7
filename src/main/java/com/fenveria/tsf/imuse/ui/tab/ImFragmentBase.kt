package com.fenveria.tsf.imuse.ui.tab

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/**
 * The listener the map screens add to the marketing player when they build it. It reacts to no
 * player event: a grid's video is loaded by PlayerReadyCallback when its content asks for it.
 */
class ImFragmentBase : AbstractYouTubePlayerListener()
