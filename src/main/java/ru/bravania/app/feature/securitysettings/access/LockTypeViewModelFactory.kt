/*
 * Builds a LockTypeViewModel for ViewModelProvider and gives it the injected UI scheduler. A
 * request for any class that LockTypeViewModel cannot be assigned to throws
 * IllegalArgumentException.
 */
package ru.bravania.app.feature.securitysettings.access

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject

class LockTypeViewModelFactory @Inject constructor(
        private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LockTypeViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return LockTypeViewModel(uiScheduler) as T
        }
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
