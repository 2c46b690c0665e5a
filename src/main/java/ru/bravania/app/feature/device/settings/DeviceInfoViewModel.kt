/*
 * Drives the device info screen through LiveData for progress, GSM support, sharing, edit
 * permission and the device's details, plus one-shot events for errors and a remove confirmation.
 * From construction it listens to the device state stream for the selected device's flags.
 * getGeneralInfo loads the details from the settings interactor and, if that fails, falls back to
 * reading them from the selected device in the same stream. Remove and detach raise inProgress
 * around the request, then either navigate to the device list or emit a mapped error. Every result
 * is observed on uiScheduler before LiveData is touched.
 */
package ru.bravania.app.feature.device.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import java.net.ConnectException
import java.net.SocketTimeoutException
import ru.bravania.app.demo.DemoManager
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Shared
import ru.bravania.sdk.device.domain.model.StateEmpty
import ru.bravania.sdk.device.domain.model.StateIdle
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.StateUndefined
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.settings.domain.model.AboutEmpty
import ru.bravania.sdk.settings.domain.model.AboutImpl
import ru.bravania.sdk.sharing.domain.SharingInteractor
import ru.bravania.sdk.user.domain.UserInteractor
import ru.bravania.sdk.user.domain.exception.DemoUserException

private const val TAG = "DeviceInfoViewModel"

private const val ID_GENERAL_INFO = 1
private const val ID_GET_DEVICE_INFO = 2
private const val ID_REMOVE_DEVICE = 3
private const val ID_STATE = 4
private const val ID_DETACH_SHARED_DEVICE = 5

/**
 * deviceId selects what getAbout, deleteDevice and detachSharedDevice act on. The state handlers
 * instead read whichever device the state stream reports as selected.
 */
class DeviceInfoViewModel(
    private val deviceId: Long,
    private val sharingInteractor: SharingInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val userInteractor: UserInteractor,
    private val demoManager: DemoManager,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val inProgressInternal = MutableLiveData<Boolean>(false)
    /**
     * Starts as true and changes only when the fallback path in getDeviceInfo sees a selected
     * device.
     */
    private val hasGsmModuleInternal = MutableLiveData<Boolean>(true)
    private val deviceSharedInternal = MutableLiveData<Boolean>(false)
    private val isHereDeviceInternal = MutableLiveData<Boolean>(false)
    private val deviceInfoInternal = MutableLiveData<ItemDeviceInfo>(ItemDeviceInfo.default())
    /**
     * Assigned right after deviceInfoInternal on both load paths, so it holds the same latest
     * item.
     */
    private val currentDeviceInfoInternal = MutableLiveData<ItemDeviceInfo>(ItemDeviceInfo.default())
    private val editAvailableInternal = MutableLiveData(false)

    val inProgress: LiveData<Boolean> = inProgressInternal
    val hasGsmModule: LiveData<Boolean> = hasGsmModuleInternal
    val deviceShared: LiveData<Boolean> = deviceSharedInternal
    val deviceInfo: LiveData<ItemDeviceInfo> = deviceInfoInternal
    val isHereDevice: LiveData<Boolean> = isHereDeviceInternal

    val editAvailable: LiveData<Boolean> = editAvailableInternal

    val onError = SingleLiveEvent<DeviceInfoException>()

    val removeDeviceAlert = SingleLiveEvent<Unit>()

    init {
        // Subscribing here means the sharing and edit flags are tracked for the view model's whole
        // lifetime, before any view asks for data.
        listenState()
    }

    private fun listenState() {
        deviceInteractor.state
            .observeOn(uiScheduler)
            .doOnNext {
                SLog.d(TAG, "[listenState] state: %s", it)
            }
            .subscribe({
                when (it) {
                    is StateIdle -> {}
                    is StateUndefined -> {}
                    is StateEmpty -> {}
                    is StateSelected -> {
                        isHereDeviceInternal.value = it.device.supportedFeatures.iconHere
                        deviceSharedInternal.value = it.device.shared == Shared.TRUE
                        // Shared TRUE with controlsRestricted true gives false. Every other
                        // combination gives true, so unshared devices are always editable here.
                        editAvailableInternal.value = (it.device.shared != Shared.TRUE) ||
                                !it.device.supportedFeatures.controlsRestricted
                    }
                }
            }, {
                SLog.e(TAG, "[listenState] failed: %s", it)
            })
            .let { add(4, it) }
    }

    fun getGeneralInfo() {
        // Each item from getAbout replaces the displayed info, and AboutEmpty resets it to
        // ItemDeviceInfo.default(). Progress is raised on subscribe and cleared in doFinally, so
        // it drops on success, on error and on disposal. An error is not shown to the user;
        // getDeviceInfo builds the info from the selected device instead.
        settingsInteractor.getAbout(deviceId)
            .observeOn(uiScheduler)
            .doOnSubscribe { setDistinctValue(inProgressInternal, true) }
            .doOnNext { SLog.d(TAG, "[getGeneralInfo] succeed[%s]: %s", deviceId, it) }
            .doOnError { SLog.e(TAG, "[getGeneralInfo] failed[%s]: %s", deviceId, it) }
            .doFinally { setDistinctValue(inProgressInternal, false) }
            .subscribe({
                deviceInfoInternal.value = when (it) {
                    is AboutEmpty -> ItemDeviceInfo.default()
                    is AboutImpl -> it.toItemDeviceInfo()
                }
                currentDeviceInfoInternal.value = deviceInfoInternal.value
            }, { getDeviceInfo() })
            .let { add(1, it) }
    }

    /**
     * Subscribes anew to the state stream and, for each StateSelected, rebuilds the info and the
     * GSM flag from the device model. Unlike listenState, it reports stream errors through
     * onError.
     */
    private fun getDeviceInfo() {
        deviceInteractor.state
            .observeOn(uiScheduler)
            .doOnNext {
                SLog.d(TAG, "[getDeviceInfo] state: %s", it)
            }
            .subscribe({
                when (it) {
                    is StateIdle -> {}
                    is StateUndefined -> {}
                    is StateEmpty -> {}
                    is StateSelected -> {
                        hasGsmModuleInternal.value = it.device.supportedFeatures.gsm
                        deviceInfoInternal.value = it.device.toItemDeviceInfo()
                        currentDeviceInfoInternal.value = deviceInfoInternal.value
                    }
                }
            }, {
                // An unknown host, a refused connection or a socket timeout maps to one network
                // result. Anything else maps to UndefinedException with the original message.
                // java.net.UnknownHostException is written in full so the check targets the
                // platform class, not the bare UnknownHostException produced as the result.
                onError.value = when {
                    (it is java.net.UnknownHostException) || (it is ConnectException) ||
                            (it is SocketTimeoutException) -> UnknownHostException
                    else -> UndefinedException(it.message)
                }
            })
            .let { add(2, it) }
    }

    fun onEditClick() {
        // In demo mode, editing is blocked with DemoError instead of navigating.
        if (demoManager.isDemoEnabled()) onError.value = DemoError
        else navigator.navigateToEditInfo(deviceId)
    }


    fun onRemoveDeviceClick() {
        // This only asks the view for confirmation through removeDeviceAlert. Deletion is the
        // separate removeDevice call, which has no demo check of its own and maps a
        // DemoUserException from deleteDevice to DemoError.
        if (demoManager.isDemoEnabled()) onError.value = DemoError
        else removeDeviceAlert.value = Unit
    }

    fun removeDevice() {
        // On completion it navigates to the device list with true. On failure, network errors
        // become UnknownHostError, DemoUserException becomes DemoError and anything else becomes
        // RemoveDeviceError.
        userInteractor.deleteDevice(deviceId)
            .observeOn(uiScheduler)
            .doOnSubscribe { setDistinctValue(inProgressInternal, true) }
            .doOnComplete { SLog.d(TAG, "[removeDevice] succeed[%s]", deviceId) }
            .doOnError { SLog.e(TAG, "[removeDevice] failed[%s]: %s", deviceId, it) }
            .doFinally { setDistinctValue(inProgressInternal, false) }
            .subscribe({
                navigator.navigateToDevices(true)
            }, {
                onError.value = when {
                    (it is java.net.UnknownHostException) || (it is ConnectException) ||
                            (it is SocketTimeoutException) -> UnknownHostError
                    it is DemoUserException -> DemoError
                    else -> RemoveDeviceError
                }
            })
            .let { add(3, it) }
    }

    fun onDeviceTransferClick() {
        navigator.navigateToDeviceTransfer(deviceId)
    }

    fun detachSharedDevice() {
        // Follows the same flow as removeDevice, but detaches through the sharing interactor, and
        // unmatched errors become DetachDeviceError.
        sharingInteractor.detachSharedDevice(deviceId)
            .observeOn(uiScheduler)
            .doOnSubscribe { setDistinctValue(inProgressInternal, true) }
            .doOnComplete { SLog.v(TAG, "[detachSharedDevice] completed") }
            .doOnError { SLog.e(TAG, "[detachSharedDevice] failed: %s", it) }
            .doFinally { setDistinctValue(inProgressInternal, false) }
            .subscribe({
                navigator.navigateToDevices(true)
            }, {
                onError.value = when {
                    (it is java.net.UnknownHostException) || (it is ConnectException) ||
                            (it is SocketTimeoutException) -> UnknownHostError
                    it is DemoUserException -> DemoError
                    else -> DetachDeviceError
                }
            })
            .let { add(5, it) }
    }

    companion object {
        private const val TAG = "DeviceInfoViewModel"
    }
}
