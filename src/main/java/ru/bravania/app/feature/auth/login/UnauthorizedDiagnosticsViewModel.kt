/*
 * Keeps the diagnostics settings for a screen shown before login and toggles logging on a long
 * click. It saves each toggle to both the diagnostics and the app settings, and finds the
 * file-backed log so it can be shared or cleared. Each Rx stream delivers its result on
 * uiScheduler and is registered with the base class under an integer id. One-shot events report
 * each outcome to the view.
 */
package ru.bravania.app.feature.auth.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler
import io.reactivex.Single

import java.io.File
import java.io.InvalidClassException

import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.log.impl.CompositeLog
import ru.bravania.lib.log.impl.FileLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.diagnostics.domain.DiagnosticsInteractor
import ru.bravania.sdk.diagnostics.domain.model.DiagnosticsSettings

private const val TAG = "UnauthorizedDiagnosticsViewModel"

private const val ID_GET_DIAGNOSTICS_SETTINGS = 1
/**
 * These ids come out as 1, 2 and 3, and the clear-logs stream is also registered under
 * ID_SEND_LOGS.
 */
private const val ID_SEND_LOGS = 1 + 1
private const val ID_SAVE_SETTINGS = ID_SEND_LOGS + 1

class UnauthorizedDiagnosticsViewModel(
    private val diagnosticsInteractor: DiagnosticsInteractor,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    private val diagnosticsSettingsInternal = MutableLiveData<DiagnosticsSettings>()

    val inProgress: LiveData<Boolean> = inProgressInternal
    val diagnosticsSettings: LiveData<DiagnosticsSettings> = diagnosticsSettingsInternal

    val onDiagnosticEnabledEvent = SingleLiveEvent<Unit>()
    val onDiagnosticDisabledEvent = SingleLiveEvent<Unit>()

    val onDiagnosticMenuClickEvent = SingleLiveEvent<DiagnosticMenuCallback>()
    val onShareLogsEvent = SingleLiveEvent<File>()
    val onClearLogsEvent = SingleLiveEvent<Unit>()

    init {
        // Subscribing here starts the settings stream with the view model, before any click
        // handler reads diagnosticsSettingsInternal.
        observeDiagnosticsSettings()
    }

    private fun observeDiagnosticsSettings() {
        val disposable = diagnosticsInteractor.getSettings()
            .doOnSubscribe { SLog.v(TAG, "[getDiagnosticsSettings] no args") }
            .observeOn(uiScheduler)
            .subscribe({
                SLog.v(TAG, "[getDiagnosticsSettings] succeed: %s", it)
                diagnosticsSettingsInternal.value = it
            }, {
                // On failure the settings stay unset, so onSecretPlaceLongClick does nothing.
                SLog.e(TAG, "[getDiagnosticsSettings] failed: %s", it)
            })
        add(ID_GET_DIAGNOSTICS_SETTINGS, disposable)
    }

    fun onSecretPlaceLongClick(): Boolean {
        // Does nothing until the first settings value has arrived.
        diagnosticsSettingsInternal.value?.let {
            val newSettings = it.copy(enabled = !it.enabled)
            // When the new value is false the old one was true, so a change from true to false
            // calls onDiagnosticDisabledEvent.
            when {
                newSettings.enabled -> onDiagnosticEnabledEvent.call()
                it.enabled -> onDiagnosticDisabledEvent.call()
            }
            // The LiveData changes before the save starts, so the screen shows the new state even
            // if saving later fails.
            diagnosticsSettingsInternal.value = newSettings
            saveDiagnosticsSettings(newSettings)
        }
        // Always returns false, whether or not a toggle happened.
        return false
    }

    fun onExpandMenuClick() {
        onDiagnosticMenuClickEvent.value = object : DiagnosticMenuCallback {
            override fun onClearLogsMenuItemClick() = onClearLogsClick()
            override fun onShareLogsMenuItemClick() = onShareLogsClick()
        }
    }

    fun onShareLogsClick() {
        val disposable = getFileLog()
            .observeOn(uiScheduler)
            .map {
                // This runs after observeOn, so the file is prepared on uiScheduler.
                it.prepareLogFile()
            }
            .subscribe({ file ->
                SLog.v(TAG, "[onShareLogsClick] complete")
                onShareLogsEvent.value = file
            }, {
                SLog.e(TAG, "[onShareLogsClick] error: %s", it)
            })
        add(ID_SEND_LOGS, disposable)
    }

    fun onClearLogsClick() {
        val disposable = getFileLog()
            .observeOn(uiScheduler)
            .map { it.clear() }
            .subscribe({
                SLog.v(TAG, "[clearLogs] complete")
                onClearLogsEvent.call()
            }, {
                SLog.e(TAG, "[clearLogs] error: %s", it)
            })
        add(ID_SEND_LOGS, disposable)
    }

    /**
     * A FileLog is emitted as it is, and a CompositeLog gives its first direct child that is a
     * FileLog. Anything else, including a composite with no such child, ends with
     * InvalidClassException naming the log's class.
     */
    private fun getFileLog() = Single.create<FileLog> { emitter ->
        SLog.accessLog { log ->
            when (val fileLog = when (log) {
                is CompositeLog -> log.children.firstOrNull { it is FileLog } as? FileLog
                is FileLog -> log
                else -> null
            }) {
                null -> emitter.onError(InvalidClassException(log.javaClass.name, "Log file must be FileLog"))
                else -> emitter.onSuccess(fileLog)
            }
        }
    }

    /**
     * Writes the diagnostics settings first, then reads the app settings and writes them back with
     * logsEnabled set to match the new enabled flag.
     */
    private fun saveDiagnosticsSettings(diagnosticSettings: DiagnosticsSettings) {
        // inProgress is true from subscription until the chain ends either way. onErrorComplete
        // turns logged errors into completion, so the bare subscribe() receives no error.
        diagnosticsInteractor.setSettings(diagnosticSettings)
            .andThen(appSettingsInteractor.getSettings())
            .map { it.copy(logsEnabled = diagnosticSettings.enabled) }
            .flatMapCompletable { appSettingsInteractor.setSettings(it) }
            .observeOn(uiScheduler)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .doOnComplete { SLog.v(TAG, "[saveDiagnosticsSettings] completed") }
            .doOnError { SLog.e(TAG, "[saveDiagnosticsSettings] failed: %s", it) }
            .onErrorComplete()
            .subscribe()
            .apply { add(ID_SAVE_SETTINGS, this) }
    }
}
