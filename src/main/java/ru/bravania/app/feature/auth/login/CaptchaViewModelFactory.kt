/*
 * ViewModelProvider.Factory that receives five dependencies by injection and passes them unchanged
 * into each new CaptchaViewModel. Requests for any other class throw IllegalArgumentException.
 */
package ru.bravania.app.feature.auth.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Scheduler
import javax.inject.Inject
import ru.bravania.app.feature.auth.AuthFeatureNavigator
import ru.bravania.app.feature.auth.captcha.Captcha
import ru.bravania.sdk.auth.domain.AuthInteractor

class CaptchaViewModelFactory @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val navigator: AuthFeatureNavigator,
    private val credentials: Credentials,
    private val captcha: Captcha,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also accepts supertypes such as ViewModel itself. The unchecked
            // cast still holds because a CaptchaViewModel is one of them.
            modelClass.isAssignableFrom(CaptchaViewModel::class.java) -> CaptchaViewModel(authInteractor, navigator, credentials, captcha, uiScheduler) as T
            else -> throw IllegalArgumentException("unexpected modelClass: $modelClass")
        }
    }
}
