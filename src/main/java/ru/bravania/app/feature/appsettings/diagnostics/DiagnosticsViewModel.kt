/*
 * Backs a diagnostics settings screen. It loads the diagnostics settings when constructed, lets a
 * run of taps flip their enabled flag and save it, and turns share and clear requests into
 * one-shot events for the view. Each action is an Rx chain passed to the base class's add under an
 * integer key, and results are observed on the injected uiScheduler before any LiveData is set.
 * The inProgress flag stays raised while settings are being loaded or saved.
 */
package ru.bravania.app.feature.appsettings.diagnostics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.InvalidClassException
import ru.bravania.lib.log.Log
import ru.bravania.lib.log.SLog
import ru.bravania.lib.log.impl.CompositeLog
import ru.bravania.lib.log.impl.FileLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.pushkit.domain.PushKitManager
import ru.bravania.sdk.client.ClientInfo
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.diagnostics.domain.DiagnosticsInteractor
import ru.bravania.sdk.diagnostics.domain.model.DiagnosticsSettings
import ru.bravania.sdk.profile.domain.ProfileInteractor
import ru.bravania.sdk.profile.domain.model.Profile
import ru.bravania.sdk.profile.domain.model.ProfileStateLoaded

class DiagnosticsViewModel(
        private val pushKitManager: PushKitManager,
        private val deviceInteractor: DeviceInteractor,
        private val diagnosticsInteractor: DiagnosticsInteractor,
        private val profileInteractor: ProfileInteractor,
        private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Starts at 0, so the first increment gives 1. It is reset to 0 as soon as it reaches
     * CLICKS_TO_ACTION_COUNTER.
     */
    private val clicksCounter = MutableLiveData<Int>().apply { value = 0 }

    /**
     * Stays null until loadSettings succeeds, and until then onUnlockDiagnosticsClick cannot
     * toggle anything.
     */
    private val diagnosticsSettingsInternal = MutableLiveData<DiagnosticsSettings>()
    val diagnosticsSettings: LiveData<DiagnosticsSettings> = diagnosticsSettingsInternal

    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    val inProgress: LiveData<Boolean> = inProgressInternal

    /**
     * onUnlockDiagnosticsClick fires this or onDiagnosticDisabledEvent, chosen by the enabled
     * value after the flip.
     */
    val onDiagnosticEnabledEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val onDiagnosticDisabledEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val onShareDataEvent: SingleLiveEvent<String> = SingleLiveEvent()
    val onShareLogsEvent: SingleLiveEvent<File> = SingleLiveEvent()
    val onClearLogsEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    init {
        loadSettings()
    }

    /**
     * Called once from init. On failure it only logs, so diagnosticsSettings keeps no value and
     * inProgress is still cleared by doFinally.
     */
    private fun loadSettings() {
        add(DISPOSABLE_SETTINGS, diagnosticsInteractor
                .getSettings()
                .doOnSubscribe { SLog.v(TAG, "[getDiagnosticsSettings] no args") }
                .observeOn(uiScheduler)
                .doOnSubscribe { inProgressInternal.value = true }
                .doFinally { inProgressInternal.value = false }
                .subscribe(
                        {
                            SLog.v(TAG, "[getDiagnosticsSettings] succeed: %s", it)
                            diagnosticsSettingsInternal.value = it
                        },
                        { SLog.e(TAG, "[getDiagnosticsSettings] failed: %s", it) }
                )
        )
    }

    // Every fifth click toggles diagnostics on or off
    fun onUnlockDiagnosticsClick() {
        // Example: after four taps the value is 4. The fifth tap makes it 5, which matches
        // CLICKS_TO_ACTION_COUNTER and triggers the toggle.
        clicksCounter.value = clicksCounter.value?.let { it + 1 }

        if (clicksCounter.value == CLICKS_TO_ACTION_COUNTER) {
            clicksCounter.value = 0
            // The counter is already reset here, so five taps made before the settings load are
            // used up without any toggle.
            var diagnosticsSettings = diagnosticsSettingsInternal.value ?: return

            // The settings object is copied with the flipped flag rather than changed in place, so
            // the old value held by the LiveData is not altered.
            val enabled = !diagnosticsSettings.enabled
            diagnosticsSettings = diagnosticsSettings.copy(enabled = enabled)

            when (enabled) {
                true -> onDiagnosticEnabledEvent.call()
                false -> onDiagnosticDisabledEvent.call()
            }.let { }

            // The LiveData takes the new value before the save starts, so the view shows the new
            // state even while the save is running.
            diagnosticsSettingsInternal.value = diagnosticsSettings
            saveDiagnosticsSettings(diagnosticsSettings)
            return
        }
    }

    /**
     * A missing FileLog from getFileLog, or a failure in prepareLogFile, reaches the error
     * callback and is only logged.
     */
    fun onShareLogsClick() {
        // prepareLogFile runs on the io scheduler; the result is delivered on the UI scheduler.
        add(DISPOSABLE_SHARE_LOGS, getFileLog()
                .observeOn(Schedulers.io())
                .map { fileLog -> fileLog.prepareLogFile() }
                .observeOn(uiScheduler)
                .subscribe(
                        {
                            SLog.v(TAG, "[onShareLogsClick] complete")
                            onShareLogsEvent.value = it
                        },
                        { SLog.e(TAG, "[onShareLogsClick] error: %s", it) }
                )
        )
    }

    /**
     * Zips the push token with the first loaded profile, then reads the device state with
     * blockingFirst inside the success callback and sends the JSON from mapToAppAndUserInfo
     * through onShareDataEvent.
     */
    fun onShareDataClick(clientInfo: ClientInfo) {
        val pushToken = pushKitManager.getToken()
        // Profile states other than ProfileStateLoaded are skipped. If the stream completes before
        // any loaded profile arrives, singleOrError emits an error and the share fails.
        val profile = profileInteractor.getProfile()
                .filter { it is ProfileStateLoaded }
                .map { it as ProfileStateLoaded }
                .map { it.profile }
                .take(1)
                .singleOrError()

        // zipWith emits Pair(token, profile). Pairing that with the device state builds the nested
        // Pair that mapToAppAndUserInfo takes apart.
        add(DISPOSABLE_SHARE_DATA, pushToken
                .zipWith(profile)
                .observeOn(uiScheduler)
                .subscribe(
                        {
                            SLog.v(TAG, "[onShareDataClick] complete")
                            onShareDataEvent.value = mapToAppAndUserInfo(
                                    clientInfo,
                                    it to deviceInteractor.state.blockingFirst()
                            )
                        },
                        {
                            it.printStackTrace()
                            SLog.e(TAG, "[onShareDataClick] error: %s", it)
                        }
                )
        )
    }

    /**
     * Reads the settings first, but the value it reads is ignored and diagnosticSettings is
     * written. Errors are logged and then turned into completion, so the subscriber never receives
     * one.
     */
    private fun saveDiagnosticsSettings(diagnosticSettings: DiagnosticsSettings) {
        add(
                DISPOSABLE_DIAGNOSTIC,
                diagnosticsInteractor.getSettings()
                        .observeOn(uiScheduler)
                        .doOnSubscribe { inProgressInternal.value = true }
                        .doFinally { inProgressInternal.value = false }
                        .flatMapCompletable {
                            diagnosticsInteractor.setSettings(diagnosticSettings)
                        }
                        .doOnComplete { SLog.v(TAG, "[saveDiagnosticsSettings] completed") }
                        .doOnError { SLog.e(TAG, "[saveDiagnosticsSettings] failed: %s", it) }
                        .onErrorComplete()
                        .subscribe()
        )
    }

    /**
     * Builds a JSON string from the client fields, the push token, the selected device and the
     * username. When the state is not StateSelected, the device id becomes -1 and the device name
     * becomes an empty string.
     */
    private fun mapToAppAndUserInfo(
            clientInfo: ClientInfo,
            tokenDeviceAndProfileState: Pair<Pair<String, Profile>, State>
    ): String {
        val pushToken = tokenDeviceAndProfileState.first.first
        val profile = tokenDeviceAndProfileState.first.second
        val state = tokenDeviceAndProfileState.second
        val stateSelected = state is StateSelected
        return Gson().toJson(
                AppAndUserInfo(
                        clientInfo.osType,
                        clientInfo.osVersion,
                        clientInfo.appVersion,
                        clientInfo.phoneModel,
                        clientInfo.networkType,
                        clientInfo.theme,
                        clientInfo.language,
                        clientInfo.locale,
                        pushToken,
                        if (stateSelected) (state as StateSelected).device.id else -1,
                        if (stateSelected) (state as StateSelected).device.name else "",
                        profile.username
                )
        )
    }
    
    /**
     * Unlike onShareLogsClick, clear() runs on uiScheduler and not on the io scheduler. Its Unit
     * result only signals that onClearLogsEvent should fire.
     */
    fun onClearLogsClick() {
        add(DISPOSABLE_SHARE_LOGS, getFileLog()
                .observeOn(uiScheduler)
                .map { fileLog -> fileLog.clear() }
                .subscribe(
                        {
                            SLog.v(TAG, "[clearLogs] complete")
                            onClearLogsEvent.call()
                        },
                        { SLog.e(TAG, "[clearLogs] error: %s", it) }
                )
        )
    }
    
    /**
     * Resolves the active log inside SLog.accessLog. For a CompositeLog it takes the first FileLog
     * child, a plain FileLog is used as it is, and any other log ends in an InvalidClassException
     * that names the log's class.
     */
    private fun getFileLog(): Single<FileLog> = Single.create { emitter ->
        SLog.accessLog {
            val fileLog = when (it) {
                is CompositeLog -> it.children.find { it is FileLog } as Log?
                is FileLog      -> it
                else            -> null
            } as? FileLog
            if (fileLog != null) {
                emitter.onSuccess(fileLog)
            } else {
                emitter.onError(InvalidClassException(it.javaClass.name, "Log file must be FileLog"))
            }
        }
    }

    /**
     * The integer keys passed to add, one for each kind of chain the view model starts.
     */
    companion object {
        private const val TAG = "DiagnosticsViewModel"
        private const val DISPOSABLE_SETTINGS = 1
        private const val DISPOSABLE_SHARE_LOGS = 2
        private const val DISPOSABLE_SHARE_DATA = 3
        private const val DISPOSABLE_DIAGNOSTIC = 4
    }
}

private const val TAG = "DiagnosticsViewModel"

private const val FLAVOR_STARLINE = "starline"

private const val EMPTY_DEVICE_ID = -1L
private const val EMPTY_DEVICE_NAME = ""

// Number of taps needed to trigger a hidden action
private const val CLICKS_TO_ACTION_COUNTER = 5

private const val ID_GET_SETTINGS = 1
private const val ID_SEND_LOGS = 2
private const val ID_SEND_DATA = 3
private const val ID_SAVE_SETTINGS = 4
