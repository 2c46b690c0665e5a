/*
 * Holds the app-security screen state as private MutableLiveData: a progress flag, a ProcessStatus
 * and the entered text, each exposed read-only. onPasswordChanged receives text edits.
 * checkPassword sets progress and, 500 ms later on the UI scheduler, marks COMPLETED, opens app
 * access through the navigator and clears progress.
 */
package ru.bravania.app.feature.securitysettings.access.deprecated

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import java.util.concurrent.TimeUnit

import ru.bravania.app.feature.securitysettings.navigator.SecuritySettingsFeatureNavigator
import ru.bravania.lib.std.mvvm.BaseViewModel

private const val DELAY = 500L
private const val ID_CHECK_PASSWORD = 1

class AppSecurityViewModel(
    private val navigator: SecuritySettingsFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val inProgress: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }
    private val isCompleted: MutableLiveData<ProcessStatus> = MutableLiveData<ProcessStatus>().apply {
        value = ProcessStatus.IDLE
    }
    private val passwordData: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = ""
    }

    val progress: LiveData<Boolean> = inProgress
    val completed: LiveData<ProcessStatus> = isCompleted
    val password: LiveData<String> = passwordData

    fun onPasswordChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        val newValueStr = newValue.toString()
        // Writing only on a real change keeps observers of password from being notified again with
        // the same text.
        if (passwordData.value != newValueStr) {
            passwordData.value = newValueStr
        }
    }

    fun checkPassword() {
        // Resetting to IDLE first means the later status arrives as a new change for observers of
        // completed.
        isCompleted.value = ProcessStatus.IDLE
        inProgress.value = true
        // The Disposable from scheduleDirect is passed to add under ID_CHECK_PASSWORD. Inside the
        // task, the status is set before navigating, and progress is cleared last.
        add(ID_CHECK_PASSWORD, uiScheduler.scheduleDirect({
            isCompleted.value = ProcessStatus.COMPLETED
            navigator.navigateToAppAccess()
            inProgress.value = false
        }, DELAY, TimeUnit.MILLISECONDS))

    }
}
