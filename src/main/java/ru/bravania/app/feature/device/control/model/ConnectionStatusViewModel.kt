/*
 * Turns device state from DeviceInteractor into connection-status LiveData and routes status taps
 * to one of three outcomes: a status-info event, a BLE pairing-dialog event, or navigation to an
 * offline-device video. The state subscription starts in init and is observed on uiScheduler, so
 * every LiveData write happens on that scheduler's thread, and only StateSelected changes
 * anything. Click handlers read the last mapped status and BLE type from the internal LiveData, so
 * before the first StateSelected they see the Undefined defaults. Both Rx subscriptions are passed
 * to BaseViewModel's add under their own ID constants.
 */
package ru.bravania.app.feature.device.control.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.feature.device.control.item.ItemDeviceStatusInfo
import ru.bravania.app.feature.device.model.StatusType
import ru.bravania.app.feature.device.model.StatusTypeMapper
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.feature.device.settings.ble.BleType
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateEmpty
import ru.bravania.sdk.device.domain.model.StateIdle
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.StateUndefined
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import java.util.Date

class ConnectionStatusViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val featureConfigInteractor: FeatureConfigInteractor,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val deviceStatusInternal = MutableLiveData<StatusType>().apply { value = StatusType.Undefined } // from device
    private val deviceStatusInfoInternal = MutableLiveData<ItemDeviceStatusInfo>().apply {
        value = ItemDeviceStatusInfo(StatusType.Undefined, Date())
    } // from device
    /**
     * Stays UNDEFINED unless supportedFeatures reports bleV5 or bleV6, and later states without
     * either flag do not reset it, so the pairing dialog may receive the last known type or
     * UNDEFINED.
     */
    private val bleTypeInternal = MutableLiveData<BleType>().apply { value = BleType.UNDEFINED } // from device
    private val isLastConnectionEnabledInternal = MutableLiveData<Boolean>().apply { value = false } // from device

    val deviceStatusInfo: LiveData<ItemDeviceStatusInfo> = deviceStatusInfoInternal
    val isLastConnectionEnabled: LiveData<Boolean> = isLastConnectionEnabledInternal

    /**
     * Carries the status the info screen should explain; setStatusInfoRequested filters out
     * Online, so this never emits an Online status.
     */
    val statusInfoRequested = SingleLiveEvent<StatusType?>() // out
    val onBlePairDialog = SingleLiveEvent<BleType?>() // out

    init {
        listenState()
    }

    // User Actions

    fun onMoreDetailedClick() {
        navigateToDeviceOfflineVideo()
    }

    fun onOfflineTooltipClick() {
        setStatusInfoRequested()
    }

    /**
     * Offline with BLE CONNECTED does nothing; UNPAIRED, Offline or Online, posts the BLE type for
     * the pairing dialog; any other Offline case opens the video only when the reason is
     * OFFLINE_BY_DEVICE and otherwise requests status info. Undefined always requests info.
     */
    fun onHeaderStatusClick(statusType: StatusType) {
        when (statusType) {
            is StatusType.Offline -> when (statusType.bleConnected) {
                StatusType.BleStatus.CONNECTED -> Unit // NOP
                StatusType.BleStatus.UNPAIRED -> onBlePairDialog.postValue(bleTypeInternal.value)
                else -> when (statusType.offlineReason) {
                    StatusType.OfflineReason.OFFLINE_BY_DEVICE -> navigateToDeviceOfflineVideo()
                    else -> setStatusInfoRequested()
                }
            }
            is StatusType.Online -> when (statusType.bleConnected) {
                StatusType.BleStatus.UNPAIRED -> onBlePairDialog.postValue(bleTypeInternal.value)
                else -> Unit // NOP
            }
            is StatusType.Undefined -> setStatusInfoRequested()
        }
    }

    // Private

    private fun listenState() {
        deviceInteractor.state
            .observeOn(uiScheduler) // main thread
            .subscribe { state -> state.apply(::applyState) }
            .let { add(ID_UI_STATE, it) }
    }

    private fun applyState(state: State) {
        // Idle, Undefined and Empty carry no device, so the previous values stay in place and the
        // UI keeps showing the last selected device.
        return when (state) {
            is StateIdle, is StateUndefined, is StateEmpty -> Unit // NOP
            is StateSelected -> applyState(state)
        }
    }

    private fun applyState(state: StateSelected) {
        state.device.apply {
            // Mapped once and reused below, so the LiveData value and isLastConnectionEnabled come
            // from the same mapping.
            val deviceStatusInfo = StatusTypeMapper.mapToItemDeviceStatusInfo(this)
            deviceStatusInfoInternal.setDistinctValue(deviceStatusInfo)
            deviceStatusInternal.value = StatusTypeMapper.mapToStatusType(this.status)
            isLastConnectionEnabledInternal.value = deviceStatusInfo.isLastConnectionEnabled()
            supportedFeatures.apply {
                // The first matching branch wins, so a device reporting both bleV5 and bleV6 is
                // treated as V5.
                when {
                    bleV5 -> bleTypeInternal.value = BleType.V5
                    bleV6 -> bleTypeInternal.value = BleType.V6
                }
            }
        }
    }

    /**
     * Fetches the link on every call; a failure is only logged, so the tap has no visible effect
     * on error.
     */
    private fun navigateToDeviceOfflineVideo() {
        featureConfigInteractor.getOfflineDeviceVideoLink()
            .observeOn(uiScheduler) // main thread
            .subscribe(
                // onSuccess
                { link -> navigator.navigateToDeviceOfflineVideo(link.app, link.web) },
                // onError
                { error -> SLog.e(TAG, "[navigateToDeviceOfflineVideo] failed: %s", error) }
            )
            .let { add(ID_GET_VIDEO_LINK, it) }
    }

    private fun setStatusInfoRequested() {
        // Reads the status at tap time; an Online status is dropped so an online device never
        // opens the info screen.
        deviceStatusInternal.value.let {
            if (it !is StatusType.Online) statusInfoRequested.value = it
        }
    }

    /**
     * True only for an Offline device not connected over BLE that has a last connection time; for
     * example Offline with BLE CONNECTED gives false even when a time is present.
     */
    private fun ItemDeviceStatusInfo.isLastConnectionEnabled(): Boolean =
        status is StatusType.Offline
                && status.bleConnected != StatusType.BleStatus.CONNECTED
                && lastConnectionTime != null
}

/**
 * Keys passed to add, one for the state stream and one for the video-link request.
 */
private const val ID_UI_STATE = 1

private const val ID_GET_VIDEO_LINK = 2

private const val TAG = "StatusViewModel"
