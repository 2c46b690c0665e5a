/*
 * Gives a ViewModelProvider an UpdateAvailableViewModel holding the injected
 * AppUpdateAvailabilityManager; any other requested class fails with IllegalArgumentException.
 */
package ru.bravania.app.inapppopup.appupdate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class UpdateAvailableViewModelFactory @Inject internal constructor(
        private val appUpdateAvailabilityManager: AppUpdateAvailabilityManager,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        if (modelClass.isAssignableFrom(UpdateAvailableViewModel::class.java)) {

            // The unchecked cast holds because the isAssignableFrom test above admits only this
            // class or its supertypes.
            @Suppress("UNCHECKED_CAST")
            return UpdateAvailableViewModel(appUpdateAvailabilityManager) as T
        } else throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
