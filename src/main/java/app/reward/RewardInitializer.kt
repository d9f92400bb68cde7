package app.reward

import androidx.lifecycle.MediatorLiveData

/**
 * Builds the live data a RewardViewModel's lazy holds; it is built once, on first read.
 */
class RewardInitializer(val kind: Int) : Function0<MediatorLiveData<Any?>> {
    override fun invoke(): MediatorLiveData<Any?> = MediatorLiveData()
}
