/*
 * Builds InformingViewModel for ViewModelProvider from the injected type, manager and UI
 * scheduler.
 */
package ru.bravania.app.informing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject

class InformingViewModelFactory @Inject constructor(
    private val type: InformingType,
    private val informingManager: InformingManager,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts InformingViewModel or any of its supertypes; any other class
        // throws, which is what lets the unchecked cast below hold.
        if (!modelClass.isAssignableFrom(InformingViewModel::class.java)) {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }

        @Suppress("UNCHECKED_CAST")
        return InformingViewModel(type, informingManager, uiScheduler) as T
    }
}
