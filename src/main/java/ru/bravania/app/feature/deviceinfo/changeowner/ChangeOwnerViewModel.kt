/*
 * Loads the device's phone once at construction. On a change-owner click it emits an event to open
 * an SMS with a fixed command to that phone, or an empty-phone event when the phone is blank.
 */
package ru.bravania.app.feature.deviceinfo.changeowner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.domain.DeviceInteractor

private const val TAG = "ChangeOwnerViewModel"

private const val ID_GET_PHONE = 1
/**
 * Until the load succeeds, and for good if it fails, the phone stays empty, so clicks take the
 * empty-phone path.
 */
private const val DEFAULT_PHONE = ""

private const val SMS_COMMAND = "009902"

class ChangeOwnerViewModel internal constructor(
    private val deviceId: Long,
    private val deviceInteractor: DeviceInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val devicePhoneInternal = MutableLiveData(DEFAULT_PHONE)
    val devicePhone: LiveData<String> = devicePhoneInternal

    val openSmsApp = SingleLiveEvent<ItemSms>()

    val devicePhoneIsEmpty = SingleLiveEvent<Unit>()

    init {
        loadDevicePhone()
    }

    private fun loadDevicePhone() = deviceInteractor.getDevice(deviceId)
        .map { it.phone }
        .observeOn(uiScheduler)
        .subscribe(
            { phone ->
                SLog.v(TAG, "[getDevicePhone] phone: %s", phone)
                devicePhoneInternal.value = phone
            },
            { e -> SLog.e(TAG, e, "[getDevicePhone] failed: %s", e) }
        )
        .also {
            add(ID_GET_PHONE, it)
        }

    fun onChangeOwnerClick() {
        val phone = devicePhone.value ?: return

        // A number made only of whitespace counts as missing, just like the empty default.
        if (phone.isNotBlank()) {
            openSmsApp.value = ItemSms(
                SMS_COMMAND,
                phone
            )
        } else {
            SLog.w(TAG, "[onChangeOwnerClick] device phone is blank: %s", phone)
            devicePhoneIsEmpty.call()
        }

    }
}
