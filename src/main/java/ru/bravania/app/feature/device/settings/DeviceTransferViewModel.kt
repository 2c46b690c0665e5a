/*
 * Loads one device's transfer code when the view model is created and exposes it, with a loading
 * flag, to the UI. The init block seeds both LiveData values and then subscribes to
 * settingsInteractor.getTransferCode. The progress flag goes up on subscribe and down when the
 * stream ends, whether it succeeds or fails. A later copy request reads whichever code item is
 * current and hands it to the view as a one-shot event.
 */
package ru.bravania.app.feature.device.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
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

    private val inProgressInternal = MutableLiveData<Boolean>()
    private val transferCodeData = MutableLiveData<ItemTransferCode>()

    val inProgress: LiveData<Boolean> = inProgressInternal
    val transferCode: LiveData<ItemTransferCode> = transferCodeData

    val copyToClipboardEvent = SingleLiveEvent<String>()

    init {
        // Seeded before loadTransferCode runs, so observers see false and an empty-code item
        // instead of no value until the request answers.
        inProgressInternal.value = false
        transferCodeData.value = ItemTransferCode("")

        loadTransferCode()
    }

    private fun loadTransferCode() {
        // observeOn moves the callbacks to the UI scheduler, because they write LiveData through
        // value, which must run on the main thread. A failure is only logged, so the code keeps
        // its seeded item.
        val disposable = settingsInteractor
            .getTransferCode(deviceId)
            .observeOn(uiScheduler)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                {
                    SLog.d(TAG, "[getTransferCode] succeed[%s]: %s", deviceId, it)
                    transferCodeData.value = mapToItem(it)
                },
                { SLog.e(TAG, "[getTransferCode] failed[%s]: %s", deviceId, it) }
            )
        add(ID_TRANSFER_CODE, disposable)
    }

    fun onCopyToClipboardClick() {
        transferCodeData.value?.let {
            copyToClipboardEvent.value = it.code
        }
    }

    private fun mapToItem(transferCode: TransferCodeData): ItemTransferCode {
        return ItemTransferCode(transferCode.code.toString())
    }
}
