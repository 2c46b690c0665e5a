/*
 * Builds SplashViewModel for ViewModelProvider from the injected interactors and UI scheduler, and
 * throws IllegalArgumentException for any class that SplashViewModel cannot be assigned to.
 */
package ru.bravania.app.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor

internal class SplashViewModelFactory @Inject constructor(

    private val authInteractor: AuthInteractor,

    private val deviceInteractor: DeviceInteractor,

    private val uiScheduler: Scheduler

) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked, but the isAssignableFrom test makes sure the instance fits T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(SplashViewModel::class.java) ->
                SplashViewModel(authInteractor, deviceInteractor, uiScheduler) as T
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
