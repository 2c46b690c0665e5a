/*
 * Supplies the minutes picker's range and starting value and tracks the user's current pick. The
 * start value is the stored minutes or, if none, 5. On done it saves the pick, emits it for
 * posting, then asks the dialog to close.
 */
package ru.bravania.app.feature.device.commands

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent

private const val MIN_PICKER_VALUE = 5
private const val MAX_PICKER_VALUE = 60
private const val DEFAULT_PICKER_VALUE = 5

class EngineStartMinutesViewModel constructor(
    private val engineStartMinutesStorage: EngineStartMinutesStorage
) : BaseViewModel() {

    private val engineStartMinutesInternal = MutableLiveData<ItemEngineStartMinutes>().apply {
        value = ItemEngineStartMinutes(
            MIN_PICKER_VALUE,
            MAX_PICKER_VALUE,
            engineStartMinutesStorage.getMinutes() ?: DEFAULT_PICKER_VALUE
        )
    }

    /**
     * Seeded from the start value, so pressing done without scrolling still posts it, for example
     * 5 when nothing was stored.
     */
    private val currentMinutesValueInternal = MutableLiveData<Int?>().apply {
        value = engineStartMinutesInternal.value?.currentValue
    }

    val engineStartMinutes: LiveData<ItemEngineStartMinutes> = engineStartMinutesInternal

    val dismiss = SingleLiveEvent<Unit>()

    val onNeedPostCommand = SingleLiveEvent<Int>()

    fun onDoneClick() {
        currentMinutesValueInternal
            .value
            ?.run {
                // Saving first means the next dialog opens on this pick.
                engineStartMinutesStorage.setMinutes(this)
                onNeedPostCommand.value = this
                dismiss.call()
            }
    }

    fun onValueChanged(newValue: Int) {
        currentMinutesValueInternal.value = newValue
    }

    fun onCancelClick() {
        dismiss.call()
    }
}
