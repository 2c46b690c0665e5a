/*
 * A spotlight screen observes this contract: a target to start from and a one-shot finish event.
 * It also has next and skip actions.
 */
package ru.bravania.app.inapppopup.spotlight.vm

import androidx.lifecycle.LiveData
import ru.bravania.app.inapppopup.spotlight.model.ItemSpotlightTarget
import ru.bravania.lib.std.mvvm.SingleLiveEvent

interface SpotlightViewModel {
    val start: LiveData<ItemSpotlightTarget>
    val finish: SingleLiveEvent<Unit>

    fun onNextClick()
    fun onSkipClick()
}
