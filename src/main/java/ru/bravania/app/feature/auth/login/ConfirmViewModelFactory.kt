/*
 * Creates ConfirmViewModel with its four injected dependencies for a ViewModelProvider and rejects
 * requests for any other class.
 */
package ru.bravania.app.feature.auth.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.auth.AuthFeatureNavigator
import ru.bravania.sdk.auth.domain.AuthInteractor

@Suppress("UNCHECKED_CAST")
class ConfirmViewModelFactory @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val navigator: AuthFeatureNavigator,
    private val confirmData: ConfirmData,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel itself. The unchecked cast is
        // valid for any class that passes, because the instance is always a ConfirmViewModel.
        if (!modelClass.isAssignableFrom(ConfirmViewModel::class.java)) {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
        return ConfirmViewModel(
            authInteractor,
            navigator,
            confirmData,
            uiScheduler
        ) as T
    }
}
