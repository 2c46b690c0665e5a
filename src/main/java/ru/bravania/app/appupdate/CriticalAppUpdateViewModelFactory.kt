/*
 * ViewModelProvider factory, injected with the update manager and the UI scheduler, that builds
 * CriticalAppUpdateViewModel and no other class.
 */
package ru.bravania.app.appupdate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.appupdate.updatemanager.ApplicationUpdateManager

class CriticalAppUpdateViewModelFactory @Inject constructor(
        private val appUpdateManager: ApplicationUpdateManager,
        private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class throws IllegalArgumentException, so the unchecked cast is
        // reached only after this test passes.
        if (modelClass.isAssignableFrom(CriticalAppUpdateViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CriticalAppUpdateViewModel(appUpdateManager, uiScheduler) as T

        } else {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
