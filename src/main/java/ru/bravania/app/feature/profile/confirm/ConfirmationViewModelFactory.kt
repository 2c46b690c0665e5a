/*
 * Builds ConfirmationViewModel for a ViewModelProvider from injected dependencies plus a
 * SavedStateHandle created from the creation extras.
 */
package ru.bravania.app.feature.profile.confirm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.profile.confirm.model.ConfirmationData
import ru.bravania.sdk.confirmation.domain.ConfirmationInteractor

class ConfirmationViewModelFactory @Inject constructor(
    private val confirmationData: ConfirmationData,
    private val confirmationInteractor: ConfirmationInteractor,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras,
    ): T {
        // isAssignableFrom accepts ConfirmationViewModel or any supertype of it, which is why the
        // unchecked cast to T holds; any other requested class throws.
        if (modelClass.isAssignableFrom(ConfirmationViewModel::class.java)) {
            return ConfirmationViewModel(
                extras.createSavedStateHandle(),
                confirmationData,
                confirmationInteractor,
                uiScheduler
            ) as T
        } else {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
