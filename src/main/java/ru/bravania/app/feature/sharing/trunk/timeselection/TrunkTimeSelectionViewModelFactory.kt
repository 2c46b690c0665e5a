/*
 * Builds TrunkTimeSelectionViewModel with the injected expirationTime, named "expirationTime", and
 * the interactor.
 */
package ru.bravania.app.feature.sharing.trunk.timeselection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Named
import ru.bravania.sdk.trunk.domain.TrunkInteractor

class TrunkTimeSelectionViewModelFactory @Inject constructor(
    @Named("expirationTime")private val expirationTime: Long,
    private val trunkInteractor: TrunkInteractor)
    : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for the view model class and for any supertype of it, such as
        // ViewModel, and the result is cast unchecked to T.
        if (modelClass.isAssignableFrom(TrunkTimeSelectionViewModel::class.java)) {
            return TrunkTimeSelectionViewModel(
                expirationTime = expirationTime,
                trunkInteractor = trunkInteractor) as T
        }
        // Any other requested class fails immediately rather than returning a wrong type.
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
