/*
 * Creates UpdateReadyToInstallViewModel for a ViewModelProvider from injected dependencies and
 * rejects any other requested class with IllegalArgumentException.
 */
package ru.bravania.app.inapppopup.appupdate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.appupdate.updatemanager.ApplicationUpdateManager

class UpdateReadyToInstallViewModelFactory @Inject internal constructor(
        private val applicationUpdateManager: ApplicationUpdateManager,
        private val updateReadyToInstallAvailabilityManager: UpdateReadyToInstallAvailabilityManager,
        private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // isAssignableFrom also accepts supertypes of the view model; for example, asking for
        // ViewModel itself returns this view model.
        if (modelClass.isAssignableFrom(UpdateReadyToInstallViewModel::class.java)) {

            // T is erased at runtime, so the cast is unchecked. It holds because the check above
            // ensures T is this class or one of its supertypes.
            @Suppress("UNCHECKED_CAST")
            return UpdateReadyToInstallViewModel(applicationUpdateManager, updateReadyToInstallAvailabilityManager, uiScheduler) as T
        } else throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
