/*
 * Builds UserAgreementViewModel with the injected interactor and UI scheduler for a
 * ViewModelProvider, and rejects any other requested class.
 */
package ru.bravania.app.feature.devices.agreement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.sdk.agreement.domain.AgreementInteractor

class UserAgreementViewModelFactory @Inject constructor(
    private val agreementInteractor: AgreementInteractor,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true for UserAgreementViewModel or any of its supertypes, such as
        // ViewModel itself; the unchecked cast then returns the new instance as T.
        if (!modelClass.isAssignableFrom(UserAgreementViewModel::class.java)) {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
        return UserAgreementViewModel(
            agreementInteractor, uiScheduler
        ) as T
    }
}
