/*
 * Supplies RegisterEmailViewModel to a ViewModelProvider, passing through the injected navigator
 * and scheduler.
 */
package ru.bravania.app.feature.auth.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.auth.AuthFeatureNavigator

@Suppress("UNCHECKED_CAST")
class RegisterEmailViewModelFactory @Inject constructor(
    private val navigator: AuthFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Classes that are not RegisterEmailViewModel or one of its supertypes throw, which keeps
        // the unchecked cast below valid.
        if (!modelClass.isAssignableFrom(RegisterEmailViewModel::class.java)) {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
        return RegisterEmailViewModel(
            navigator,
            uiScheduler
        ) as T
    }
}
