/*
 * Builds CaptchaViewModel from injected dependencies when a ViewModelProvider asks for it, passing
 * the injected captcha on as the model's starting captcha. Any other requested class is refused.
 */
package ru.bravania.app.feature.auth.captcha

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.AppConfig
import ru.bravania.app.feature.auth.navigator.AuthFeatureNavigator
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor

class CaptchaViewModelFactory @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val featureConfigInteractor: FeatureConfigInteractor,
    private val navigator: AuthFeatureNavigator,
    private val credentials: Credentials,
    private val captcha: Captcha,
    private val appConfig: AppConfig,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of CaptchaViewModel, and the result is cast to
        // T unchecked, hence the suppression.
        if (modelClass.isAssignableFrom(CaptchaViewModel::class.java)) {
            return CaptchaViewModel(
                authInteractor = authInteractor,
                featureConfigInteractor = featureConfigInteractor,
                navigator = navigator,
                credentials = credentials,
                captchaInput = captcha,
                appConfig = appConfig,
                uiScheduler = uiScheduler
            ) as T
        }
        // Reached for any class this factory cannot build.
        throw IllegalArgumentException("unexpected modelClass: $modelClass")
    }
}
