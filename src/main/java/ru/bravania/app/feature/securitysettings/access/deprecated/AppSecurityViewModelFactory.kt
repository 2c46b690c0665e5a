/*
 * Injectable ViewModelProvider.Factory that passes the navigator and UI scheduler from the
 * dependency graph into each AppSecurityViewModel it creates. Any other request ends in an
 * IllegalArgumentException.
 */
package ru.bravania.app.feature.securitysettings.access.deprecated

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.securitysettings.navigator.SecuritySettingsFeatureNavigator

class AppSecurityViewModelFactory @Inject constructor(
    private val navigator: SecuritySettingsFeatureNavigator,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so asking for ViewModel::class.java passes and
        // still gets an AppSecurityViewModel.
        if (modelClass.isAssignableFrom(AppSecurityViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AppSecurityViewModel(
                navigator,
                uiScheduler
            ) as T
        }
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
