/*
 * Backs the access-control screen. On creation it loads the device once and publishes whether
 * trunk access can be offered, raising a progress flag around the request. Click handlers either
 * navigate directly or first query the trunk instruction status to choose between two
 * destinations. Failures go out through a one-shot event: the load reports network-class failures
 * as the feature's singleton and other failures as UndefinedException, and the trunk click reports
 * UndefinedError. Subscriptions are handed to the base class under fixed ids.
 */
package ru.bravania.app.feature.sharing.accesscontrol

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import ru.bravania.app.feature.sharing.SharingException
import ru.bravania.app.feature.sharing.UndefinedError
import ru.bravania.app.feature.sharing.UndefinedException
import ru.bravania.app.feature.sharing.navigator.SharingFeatureNavigator
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Shared
import ru.bravania.sdk.trunk.domain.TrunkInteractor
import ru.bravania.sdk.trunk.domain.model.TrunkInstruction

internal class AccessControlViewModel(
    private val deviceId: Long,
    private val deviceInteractor: DeviceInteractor,
    private val trunkInteractor: TrunkInteractor,
    private val navigator: SharingFeatureNavigator,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    /** [LiveData]: индикация прогресса. */
    private val _inProgressLiveData = MutableLiveData<Boolean>()
    val inProgress: LiveData<Boolean> get() = _inProgressLiveData

    /** [LiveData]: имеет ли авторизованный пользователь доступ к магистрали. */
    private val _hasTrunkAccessLiveData = MutableLiveData<Boolean>()
    val hasTrunkAccess: LiveData<Boolean> get() = _hasTrunkAccessLiveData

    /** [SingleLiveEvent]: ошибка. */
    val onError = SingleLiveEvent<SharingException>()

    /**
     * Both flags start at false before the load begins, so observers see false at once rather than
     * no value.
     */
    init {
        _inProgressLiveData.value = false
        _hasTrunkAccessLiveData.value = false

        checkTrunkSharingAvailable()
    }

    /** Проверка доступности предоставления/получения доступа к магистрали. */
    private fun checkTrunkSharingAvailable() {
        // Progress goes on at subscribe and off in doFinally, which runs after success, error or
        // disposal; results reach LiveData on uiScheduler. For example, shared FALSE with trunk
        // supported gives true, while shared TRUE gives false whatever trunk says, and any Shared
        // value other than TRUE counts as not shared. UnknownHost, Connect and SocketTimeout
        // failures all map to the feature's network singleton; anything else becomes
        // UndefinedException carrying the original message.
        deviceInteractor.getDevice(deviceId)
            // Включаем индикатор прогресса.
            .doOnSubscribe { _inProgressLiveData.setDistinctValue(true) }
            // Доступ к магистрали есть, если устройство не расшарено и поддерживает магистраль.
            .map { device -> device.shared != Shared.TRUE && device.supportedFeatures.trunk }
            .observeOn(uiScheduler)
            .doOnSuccess { SLog.v(TAG, "[checkTrunkSharingAvailable] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[checkTrunkSharingAvailable] failed: %s", it) }
            .doFinally { _inProgressLiveData.setDistinctValue(false) }
            .subscribe(
                { _hasTrunkAccessLiveData.value = it },
                { error ->
                    onError.value = when (error) {
                        is UnknownHostException,
                        is ConnectException,
                        is SocketTimeoutException,
                        -> ru.bravania.app.feature.sharing.UnknownHostException
                        else -> UndefinedException(error.message)
                    }
                },
            )
            .let { add(ID_CHECK_TRUNK_SHARING_AVAILABLE, it) }
    }

    /** Обработка нажатия на удаленный доступ. */
    fun onFspAccessClick() {
        navigator.navigateToFspAccess()
    }

    /** Обработка нажатия на доступ другим пользователям. */
    fun onUsersAccessClick() {
        navigator.navigateToUsersAccess()
    }

    /** Обработка нажатия на доступ установщикам. */
    fun onInstallersAccessClick() {
        navigator.navigateToInstallersAccess()
    }

    /** Обработка нажатия на активацию доступа к магистрали. */
    fun onTrunkAccessClick() {
        // This request raises no progress flag. A SKIP status opens trunk access directly, and any
        // other status opens the instruction screen first. Failures become UndefinedError with the
        // original message, not the exception types used by the initial load, and network failures
        // get no separate type here. Each click starts a new subscription, registered under the
        // same id.
        trunkInteractor.getInstructionStatus()
            .observeOn(uiScheduler)
            .doOnSuccess { SLog.v(TAG, "[onTrunkAccessClick] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[onTrunkAccessClick] failed: %s", it) }
            .subscribe(
                { status ->
                    when (status) {
                        TrunkInstruction.SKIP -> navigator.navigateToTrunkAccess()
                        else -> navigator.navigateToTrunkInstruction()
                    }
                },
                { onError.value = UndefinedError(it.message) },
            )
            .let { add(ID_CHECK_TRUNK_INSTRUCTION_ALREADY_SHOWN, it) }
    }

    private companion object {

        const val TAG = "AccessControlViewModel"
    }
}

private const val TAG = "AccessControlViewModel"

/**
 * Ids under which subscriptions are registered with the base class through add; each request kind
 * has its own id.
 */
private const val ID_CHECK_TRUNK_SHARING_AVAILABLE = 1

private const val ID_CHECK_TRUNK_INSTRUCTION_ALREADY_SHOWN = 2
