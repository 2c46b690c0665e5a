/*
 * Builds ConfirmViewModel for ViewModelProvider from injected dependencies and rejects any
 * requested class that ConfirmViewModel cannot be assigned to.
 */
package ru.bravania.app.feature.auth.confirm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.sdk.auth.domain.AuthInteractor

class ConfirmViewModelFactory @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val confirmData: ConfirmData,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so asking for ViewModel itself yields a
        // ConfirmViewModel; unrelated classes throw.
        if (!modelClass.isAssignableFrom(ConfirmViewModel::class.java)) {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
        return ConfirmViewModel(authInteractor, confirmData, uiScheduler) as T
    }
}
