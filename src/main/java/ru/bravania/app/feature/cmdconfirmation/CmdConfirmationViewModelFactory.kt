/*
 * Builds CmdConfirmationViewModel for ViewModelProvider, passing through the dependencies that the
 * view component injects. These are four SDK interactors, the device update priority storage, the
 * command parameters and the UI scheduler. Every call to create() for that class returns a new
 * view model built from the same injected instances. Any other requested class fails.
 */
package ru.bravania.app.feature.cmdconfirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.cmdconfirmation.model.CmdParams
import ru.bravania.widgetsync.data.DeviceUpdatePriorityStorage
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.security.domain.SecurityInteractor

class CmdConfirmationViewModelFactory @Inject constructor(
    private val deviceInteractor: DeviceInteractor,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val cmdInteractor: CmdInteractor,
    private val securityInteractor: SecurityInteractor,
    private val deviceUpdatePriorityStorage: DeviceUpdatePriorityStorage,
    private val cmdParams: CmdParams,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself gets this
        // view model too.
        if (modelClass.isAssignableFrom(CmdConfirmationViewModel::class.java)) {
            // The cast holds because modelClass is CmdConfirmationViewModel or one of its
            // supertypes.
            @Suppress("UNCHECKED_CAST")
            return CmdConfirmationViewModel(
                deviceInteractor,
                appSettingsInteractor,
                cmdInteractor,
                securityInteractor,
                deviceUpdatePriorityStorage,
                cmdParams,
                uiScheduler
            ) as T
        }

        // Reached for any class that CmdConfirmationViewModel cannot be assigned to.
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
