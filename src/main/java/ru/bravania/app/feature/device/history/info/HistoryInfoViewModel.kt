/*
 * Drives a history-info screen opened from a link, exposing a progress flag, the loaded config and
 * one-shot events for OK, dismiss, open and error. Construction seeds the progress flag as false
 * and an empty default config, starts two subscriptions registered with add under ID_STATE and
 * ID_CONFIG, then emits the link as the opened event. The device-state subscription keeps the
 * latest selected device id, and onOkClick needs that id before it can emit navigation data.
 */
package ru.bravania.app.feature.device.history.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import ru.bravania.app.feature.device.history.info.configmanager.HistoryInfoConfigManagerProvider
import ru.bravania.app.feature.device.history.info.configmanager.UnsupportedHistoryInfoConfigForUriException
import ru.bravania.app.feature.device.history.info.model.HistoryInfoConfig
import ru.bravania.app.feature.device.history.info.model.HistoryInfoNavData
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.StateSelected

internal class HistoryInfoViewModel(
    private val link: String,
    private val deviceInteractor: DeviceInteractor,
    private val configManagerProvider: HistoryInfoConfigManagerProvider,
    private val uiScheduler: Scheduler
) : BaseViewModel() {
    private val inProgressInternal = MutableLiveData<Boolean>()
    private val configInternal = MutableLiveData<HistoryInfoConfig>()

    val inProgress = inProgressInternal as LiveData<Boolean>
    val config = configInternal as LiveData<HistoryInfoConfig>

    val onOkClick = SingleLiveEvent<HistoryInfoNavData>()
    val onDismiss = SingleLiveEvent<String>()
    val onHistoryInfoOpened = SingleLiveEvent<String>()
    val onError = SingleLiveEvent<Unit>()

    /**
     * Private on purpose: listenState is its only writer and onOkClick its only reader; it stays
     * null until a device has been selected.
     */
    private val deviceIdInternal = MutableLiveData<Long>()

    init {
        // The defaults are set before the subscriptions start, so observers never see a null
        // progress flag or a null config.
        inProgressInternal.value = false

        configInternal.value = HistoryInfoConfig()

        listenState()
        loadConfig()

        onHistoryInfoOpened.value = link
    }

    private fun listenState() {
        // States other than StateSelected are dropped instead of clearing the id, so the last
        // selected device is kept; distinctUntilChanged skips a repeat such as 5, 5, 7 becoming 5,
        // 7.
        add(ID_STATE, deviceInteractor.state
                .filter { it is StateSelected }
                .map { it as StateSelected }
                .map { it.device.id }
                .distinctUntilChanged()
                .observeOn(uiScheduler)
                .subscribe({
                    deviceIdInternal.value = it
                }))
    }

    private fun loadConfig() {
        // Progress turns on at subscription and doFinally turns it off after a success or an
        // error, so the spinner never stays on once the Single ends.
        add(ID_CONFIG, configManagerProvider.manager
                .config
                .doOnSubscribe {
                    SLog.v(TAG, "[getConfig] no args")
                    inProgressInternal.setDistinctValue(true)
                }
                .observeOn(uiScheduler)
                .doOnSuccess {
                    SLog.v(TAG, "[getConfig] succeed: %s", it)
                }
                .doFinally {
                    inProgressInternal.setDistinctValue(false)
                }
                .subscribe({
                    configInternal.value = it
                }, {
                    SLog.e(TAG, "[getConfig] failed: %s", it)

                    // Every failure fires onError, but only the unsupported-link case is also
                    // passed to SLog.report.
                    if (it is UnsupportedHistoryInfoConfigForUriException) {
                        SLog.report(it)
                    }

                    onError.call()
                }))
    }

    fun onCancelClick() {
        onDismiss.value = link
    }

    fun onOkClick() {
        // A click before any device id has arrived does nothing and emits no navigation event.
        deviceIdInternal.value?.let {
            onOkClick.value = HistoryInfoNavData(
                    deviceId = it,
                    link = link
            )
        }
    }
}

private const val TAG = "HistoryInfoViewModel"

private const val ID_STATE = 1

private const val ID_CONFIG = 2
