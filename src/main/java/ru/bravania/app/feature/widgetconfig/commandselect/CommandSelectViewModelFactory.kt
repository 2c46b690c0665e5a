/*
 * Builds CommandSelectViewModel for a ViewModelProvider from injected constructor values.
 * deviceId, the interactor, the provider and the scheduler are passed through unchanged. Any other
 * requested class is rejected with an exception.
 */
package ru.bravania.app.feature.widgetconfig.commandselect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.widgetconfig.main.AllowedCommandsProvider
import ru.bravania.sdk.cmd.domain.CmdInteractor

class CommandSelectViewModelFactory @Inject constructor(
    private val deviceId: Long,
    private val cmdInteractor: CmdInteractor,
    private val allowedCommandsProvider: AllowedCommandsProvider,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True when modelClass is CommandSelectViewModel or one of its supertypes, so a request
        // for ViewModel itself also gets this model.
        return if (modelClass.isAssignableFrom(CommandSelectViewModel::class.java)) {
            CommandSelectViewModel(
                deviceId = deviceId,
                cmdInteractor = cmdInteractor,
                allowedCommandsProvider = allowedCommandsProvider,
                uiScheduler = uiScheduler,
            ) as T
        } else {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
