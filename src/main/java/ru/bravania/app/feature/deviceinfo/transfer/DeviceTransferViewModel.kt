/*
 * Loads a device's transfer code once, at construction, and exposes it with a loading flag to the
 * bound layout. The init block sets defaults (not loading, empty code) before starting the
 * request, so observers get values at once. The request raises the progress flag when subscribed
 * and lowers it when it finishes. On success it swaps in the loaded code; a failure is only logged
 * and leaves the empty code. A copy click forwards the current code as a one-shot event to the
 * fragment.
 */
package ru.bravania.app.feature.deviceinfo.transfer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.feature.deviceinfo.transfer.model.ItemTransferCode
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.settings.domain.model.TransferCodeData

private const val TAG = "DeviceTransferViewModel"

private const val ID_TRANSFER_CODE = 1

class DeviceTransferViewModel(
    private val deviceId: Long,
    private val settingsInteractor: SettingsInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val inProgressInternal: MutableLiveData<Boolean> = MutableLiveData()
    private val transferCodeData = MutableLiveData<ItemTransferCode>()

    val inProgress: LiveData<Boolean> = inProgressInternal
    val transferCode: LiveData<ItemTransferCode> = transferCodeData
    val copyToClipboardEvent = SingleLiveEvent<String>()

    init {
        inProgressInternal.value = false
        // The code stays empty until the load succeeds, so copying before then sends an empty
        // string.
        transferCodeData.value = ItemTransferCode("")

        loadTransferCode()
    }

    private fun loadTransferCode() {
        // Success and finally callbacks run on uiScheduler because of observeOn, so setting
        // LiveData values there is done on that thread.
        val disposable = settingsInteractor
            .getTransferCode(deviceId)
            .observeOn(uiScheduler)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                { transferCode ->
                    SLog.d(TAG, "[getTransferCode] succeed[%s]: %s", deviceId, transferCode)
                    transferCodeData.value = mapToItem(transferCode)
                },
                { t -> SLog.e(TAG, "[getTransferCode] failed[%s]: %s", deviceId, t) }
            )
        add(ID_TRANSFER_CODE, disposable)
    }

    fun onCopyToClipboardClick() {
        transferCodeData.value?.let { copyToClipboardEvent.setValue(it.code) }
    }

    private fun mapToItem(transferCode: TransferCodeData): ItemTransferCode {
        // The code is turned into text with toString, so a code 123456 becomes "123456".
        return ItemTransferCode(transferCode.code.toString())
    }
}
