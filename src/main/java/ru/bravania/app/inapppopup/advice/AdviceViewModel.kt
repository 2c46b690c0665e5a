/*
 * Backs the advice popup by exposing the advice type taken when the model is built. Either button
 * marks the advice as shown and then fires onClose.
 */
package ru.bravania.app.inapppopup.advice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.bravania.app.inapppopup.advice.model.AdviceType
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent

class AdviceViewModel(
    private val availabilityManager: AdviceAvailabilityManager,
    private val adviceActionSelector: AdviceActionSelector
) : BaseViewModel() {

    private val adviceTypeInternal = MutableLiveData<AdviceType>().apply {
        // Read once at construction, so later changes in the manager are not pushed to observers.
        value = availabilityManager.adviceType
    }
    val adviceType = adviceTypeInternal as LiveData<AdviceType>

    val onClose = SingleLiveEvent<Unit>()

    fun onPositiveButtonClick() {
        availabilityManager.setAdviceShown()
        // Only the positive button runs the action for the type, after marking it shown.
        adviceActionSelector.selectAction(availabilityManager.adviceType)
        onClose.call()
    }

    fun onNegativeButtonClick() {
        availabilityManager.setAdviceShown()
        onClose.call()
    }
}
