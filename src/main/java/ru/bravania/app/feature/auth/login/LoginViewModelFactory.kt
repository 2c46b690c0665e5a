/*
 * Creates LoginViewModel for ViewModelProvider from Dagger-injected dependencies and rejects any
 * requested class that LoginViewModel cannot be assigned to.
 */
package ru.bravania.app.feature.auth.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.AppConfig
import ru.bravania.app.demo.DemoManager
import ru.bravania.app.feature.auth.navigator.AuthFeatureNavigator
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.servicemessage.domain.ServiceMessageInteractor

class LoginViewModelFactory @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val navigator: AuthFeatureNavigator,
    private val serviceMessageInteractor: ServiceMessageInteractor,
    private val featureConfigInteractor: FeatureConfigInteractor,
    private val demoManager: DemoManager,
    private val appConfig: AppConfig,
    private val uiScheduler: Scheduler,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts LoginViewModel or a supertype such as ViewModel; anything else
        // throws IllegalArgumentException.
        if (!modelClass.isAssignableFrom(LoginViewModel::class.java)) {
            throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
        // Arguments go positionally in LoginViewModel's parameter order, not this constructor's
        // order, in which demoManager comes later.
        return LoginViewModel(
            authInteractor, navigator, demoManager,
            serviceMessageInteractor, featureConfigInteractor,
            appConfig, uiScheduler,
        ) as T
    }
}
