package com.fenveria.tsf.imuse.ui.drawer.sealinapp

/**
 * One row of the reward list: a header row (isBackground) or a reward costing consume missions.
 */
data class RewardDisplayed(val isBackground: Boolean = false, val consume: Int = 0)
