/*
 * Holds the current informing type and a progress flag for the view. On creation it asks
 * InformingManager to mark the type shown, and registers that subscription with the base class
 * under a fixed id. If marking fails, it emits onDismiss.
 */
package ru.bravania.app.informing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent

private const val TAG = "InformingViewModel"
private const val ID_GET_INFORMING_DATA = 1


class InformingViewModel(
    type: InformingType,
    private val informingManager: InformingManager,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    private val typeInternal = MutableLiveData<InformingType?>()
    private val inProgressInternal = MutableLiveData<Boolean>()

    val type: LiveData<InformingType?> = typeInternal
    val inProgress: LiveData<Boolean> = inProgressInternal

    val onDismiss = SingleLiveEvent<Unit>()

    init {
        typeInternal.value = type
        inProgressInternal.value = false
        markInformingShown()
    }

    private fun markInformingShown() {
        // Runs only for a non-null type; progress turns true on subscribe and back to false in
        // doFinally after both success and error.
        typeInternal.value?.let {
            val disp = informingManager
                .markInformingShown(it)
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .observeOn(uiScheduler)
                .doOnError { e ->
                    SLog.e(TAG, "[markInformingShown] failed: %s", e)
                }
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .subscribe({
                    SLog.v(TAG, "[markInformingShown] completed")
                }, {
                    // A failed mark ends the view through onDismiss after the error has been
                    // logged.
                    onDismiss.call()
                })
            add(ID_GET_INFORMING_DATA, disp)
        }
    }

    /**
     * Changing the type here does not run markInformingShown for the new type.
     */
    fun updateType(type: InformingType) {
        SLog.v(TAG, "[updateType] type: %s", type)
        typeInternal.setDistinctValue(type)
    }
}
