/*
 * Builds TfaConfirmViewModel for ViewModelProvider from the injected confirmation data, interactor
 * and scheduler. It adds a SavedStateHandle created from the CreationExtras, so the model can
 * restore its saved fields.
 */
package ru.bravania.app.feature.auth.tfa

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.auth.tfa.model.TfaConfirmationData
import ru.bravania.sdk.confirmation.domain.ConfirmationInteractor

class TfaConfirmViewModelFactory @Inject constructor(
    private val confirmationData: TfaConfirmationData,
    private val confirmationInteractor: ConfirmationInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // isAssignableFrom accepts TfaConfirmViewModel or any supertype, such as ViewModel. Any
        // other class ends in the exception below, and the cast to T is unchecked.
        if (modelClass.isAssignableFrom(TfaConfirmViewModel::class.java)) {
            return TfaConfirmViewModel(
                confirmationData,
                extras.createSavedStateHandle(),
                confirmationInteractor,
                uiScheduler
            ) as T
        }
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
