/*
 * Holds the login form and runs the login flow. The typed username and password are kept in
 * LiveData and checked for emptiness on click. They are sent to AuthInteractor.login only after a
 * service-message check that can block auth actions, and forgot-password, register and OTP login
 * pass the same check before navigating. Login failures turn into navigation to the confirm or
 * captcha screens, or into one LoginErrors event. Each subscription is registered with
 * BaseViewModel.add under an ID_ constant.
 */
package ru.bravania.app.feature.auth.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Maybe
import io.reactivex.Scheduler
import ru.bravania.app.AppConfig
import ru.bravania.app.demo.DemoManager
import ru.bravania.app.feature.auth.navigator.AuthFeatureNavigator
import ru.bravania.app.feature.auth.validation.UsernameValidation
import ru.bravania.app.feature.auth.validation.UsernameValidationEmpty
import ru.bravania.app.feature.auth.validation.UsernameValidationOk
import ru.bravania.app.validation.PasswordValidation
import ru.bravania.app.validation.PasswordValidationEmpty
import ru.bravania.app.validation.PasswordValidationOk
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.auth.domain.exception.CaptchaNeededException
import ru.bravania.sdk.auth.domain.exception.ConfirmCodeAlreadySentException
import ru.bravania.sdk.auth.domain.exception.ConfirmationNeededException
import ru.bravania.sdk.auth.domain.exception.UsernameBlankException
import ru.bravania.sdk.auth.domain.exception.UsernameFormatException
import ru.bravania.sdk.auth.domain.exception.WrongUsernameOrPasswordException
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.featureconfig.domain.model.AsyncTfa
import ru.bravania.sdk.servicemessage.domain.ServiceMessageInteractor
import ru.bravania.sdk.servicemessage.domain.model.RestrictionType
import java.net.UnknownHostException
import java.util.Locale

private const val TAG = "LoginViewModel"
private const val EMPTY_STRING = ""
private const val DEMO_USERNAME = "demo@demo-account.example"
private const val DEMO_PASSWORD = "<DEMO_PASSWORD>"
/**
 * Keys passed to add(); each kind of operation keeps its own key.
 */
private const val ID_LOGIN = 1
private const val ID_CHECK_RESTRICTION_LOGIN = 2
private const val ID_CHECK_RESTRICTION_FORGET = 3
private const val ID_CHECK_RESTRICTION_REGISTER = 4
private const val ID_GET_ASYNC_TFA_ENABLED = 7

class LoginViewModel(
    private val authInteractor: AuthInteractor,
    private val navigator: AuthFeatureNavigator,
    private val demoManager: DemoManager,
    private val serviceMessageInteractor: ServiceMessageInteractor,
    private val featureConfigInteractor: FeatureConfigInteractor,
    private val appConfig: AppConfig,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    companion object {
        private const val TAG: String = "LoginViewModel"
    }

    /**
     * Stays false until getAsyncTfa succeeds, and stays false if it fails. login reads it at the
     * moment it runs, so a login started before loading finishes uses false.
     */
    private val asyncTfaFeatureEnabled = MutableLiveData<Boolean>().apply { value = false }

    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    private val usernameInternal = MutableLiveData<String>().apply { value = "" }
    private val passwordInternal = MutableLiveData<String>().apply { value = "" }

    /**
     * Validation starts as Ok, so no error shows before the first login attempt.
     */
    private val usernameValidationInternal = MutableLiveData<UsernameValidation>().apply { value = UsernameValidationOk }
    private val passwordValidationInternal = MutableLiveData<PasswordValidation>().apply { value = PasswordValidationOk }

    val inProgress: LiveData<Boolean> = inProgressInternal
    val username: LiveData<String> = usernameInternal
    val password: LiveData<String> = passwordInternal

    val usernameValidation: LiveData<UsernameValidation> = usernameValidationInternal
    val passwordValidation: LiveData<PasswordValidation> = passwordValidationInternal

    val errors = SingleLiveEvent<LoginErrors>()
    val onMenuClickEvent = SingleLiveEvent<MenuCallback>()
    val showServiceMessageEvent = SingleLiveEvent<Unit>()
    /**
     * Carries "success" or the failure message of each login attempt.
     */
    val finishLoginEvent = SingleLiveEvent<String>()

    init {
        getAsyncTfaEnabled()
    }

    // region Data Loading

    private fun getAsyncTfaEnabled() {
        val disposable = featureConfigInteractor.getAsyncTfa()
            .observeOn(uiScheduler)
            .subscribe(
                { asyncTfa: AsyncTfa -> asyncTfaFeatureEnabled.value = asyncTfa.enabled },
                { throwable: Throwable ->
                    SLog.e(TAG, "[getAsyncTfaEnabled] failed: %s", throwable)
                }
            )
        add(ID_GET_ASYNC_TFA_ENABLED, disposable)
    }

    // endregion

    // region Login

    fun onUsernameChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        val stringValue = newValue.toString()
        if (usernameInternal.value != stringValue) {
            usernameInternal.value = stringValue
        }
        if (stringValue.isNotEmpty() && usernameValidationInternal.value != UsernameValidationOk) {
            usernameValidationInternal.value = UsernameValidationOk
        }
    }

    /**
     * Follows the same rules as onUsernameChanged, applied to the password field.
     */
    fun onPasswordChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        val stringValue = newValue.toString()
        if (passwordInternal.value != stringValue) {
            passwordInternal.value = stringValue
        }
        if (stringValue.isNotEmpty() && passwordValidationInternal.value != PasswordValidationOk) {
            passwordValidationInternal.value = PasswordValidationOk
        }
    }

    /**
     * Both values are trimmed before checking, so "  " counts as empty. The username is checked
     * first, so when both are empty only the username error appears. A real login turns demo mode
     * off before it starts.
     */
    fun onLoginClick() {
        val username: String = usernameInternal.value?.trim()?.toString() ?: ""
        val password: String = passwordInternal.value?.trim()?.toString() ?: ""

        SLog.d(TAG, "[onLogin] username: '$username'")
        if (username.isEmpty()) {
            usernameValidationInternal.value = UsernameValidationEmpty
            return
        }
        if (password.isEmpty()) {
            passwordValidationInternal.value = PasswordValidationEmpty
            return
        }

        demoManager.setDemoEnabled(false)
        login(username, password)
    }

    private fun login(
        username: String,
        password: String,
        isDemoEnabled: Boolean = false
    ) {
        // The restriction check comes first. If it completes empty because auth is restricted,
        // flatMapCompletable never calls login and the chain completes. subscribe then logs
        // completion, with no finish event and no error.
        val disposable = getServiceMessageTypeIfNeeded(isDemoEnabled)
            .doOnSubscribe { SLog.d(TAG, "[login] username: %s", username) }
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .flatMapCompletable {
                // Async two-factor is requested only when both the app config flag and the loaded
                // feature flag are true; for example, config true with feature false gives false.
                val async = appConfig.featuresConfig.asyncTfaEnabled &&
                        asyncTfaFeatureEnabled.value == true
                authInteractor.login(username, password, asyncTfaEnabled = async)
                    .observeOn(uiScheduler)
                    .doOnComplete { finishLoginEvent.value = "success" }
                    .doOnError { error: Throwable ->
                        finishLoginEvent.value = error.message ?: ""
                    }
            }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                {
                    SLog.d(TAG, "[login] completed")
                },
                { throwable: Throwable ->
                    SLog.e(TAG, "[login] failed: %s", throwable)
                    // Both confirmation exceptions open the confirm screen with the exception's
                    // phone, contact id and ttl. Captcha passes the typed credentials on to the
                    // next screen. Only UnknownHostException counts as a network error; anything
                    // unmatched becomes UNEXPECTED and is also sent to SLog.report.
                    when (throwable) {
                        is ConfirmationNeededException -> navigator.navigateToConfirm(
                            phone = throwable.phone,
                            contactId = throwable.contactId,
                            ttl = throwable.ttl
                        )
                        is ConfirmCodeAlreadySentException -> navigator.navigateToConfirm(
                            phone = throwable.phone,
                            contactId = throwable.contactId,
                            ttl = throwable.ttl
                        )
                        is CaptchaNeededException -> navigator.navigateToCaptcha(
                            username = username,
                            password = password,
                            uri = throwable.captchaImg,
                            sid = throwable.captchaSid
                        )
                        is WrongUsernameOrPasswordException -> errors.value = LoginErrors.WRONG_CREDENTIALS
                        is UsernameBlankException -> errors.value = LoginErrors.USERNAME_BLANK
                        is UsernameFormatException -> errors.value = LoginErrors.USERNAME_FORMAT
                        is UnknownHostException -> errors.value = LoginErrors.NETWORK
                        else -> {
                            errors.value = LoginErrors.UNEXPECTED
                            SLog.report(IllegalStateException("[LoginViewModel.login] unexpected error", throwable))
                        }
                    }
                }
            )
        add(ID_LOGIN, disposable)
    }

    /**
     * Demo login skips the server check and acts as if no restriction applies.
     */
    private fun getServiceMessageTypeIfNeeded(isDemoEnabled: Boolean): Maybe<RestrictionType> {
        return if (isDemoEnabled) {
            Maybe.just(RestrictionType.DISABLED)
        } else {
            getServiceMessageType()
        }
    }

    /**
     * Sends a MenuCallback to the fragment. Picking OTP login runs the restriction check and
     * navigates only if the check emits a value. When auth is restricted, the Maybe completes
     * empty, the success branch is skipped and the service message is shown instead.
     */
    fun onExpandMenuClick() {
        onMenuClickEvent.value = object : MenuCallback {
            override fun onLoginWithOtpItemClick() {
                val disposable = getServiceMessageType()
                    .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                    .doFinally { inProgressInternal.setDistinctValue(false) }
                    .subscribe(
                        { navigator.navigateToLoginWithOtp() },
                        { throwable: Throwable ->
                            SLog.e(TAG, "[onExpandMenuClick] failed: %s", throwable)
                        }
                    )
                add(ID_CHECK_RESTRICTION_LOGIN, disposable)
            }
        }
    }

    fun onConfigureServerClick() {
        navigator.navigateToConfigureServer()
    }

    fun onTechnicalSupportClick() {
        navigator.navigateToTechnicalSupport()
    }

    /**
     * Progress is shown during the restriction check, and navigation to restore happens only if
     * the check emits.
     */
    fun onForgetClick() {
        val disposable = getServiceMessageType()
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                { navigator.navigateToRestore() },
                { throwable: Throwable ->
                    SLog.e(TAG, "[onForgetClick] failed: %s", throwable)
                }
            )
        add(ID_CHECK_RESTRICTION_FORGET, disposable)
    }

    /**
     * Applies the same restriction check as onForgetClick before opening registration.
     */
    fun onRegisterClick() {
        val disposable = getServiceMessageType()
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                { navigator.navigateToRegister() },
                { throwable: Throwable ->
                    SLog.e(TAG, "[onRegisterClick] failed: %s", throwable)
                }
            )
        add(ID_CHECK_RESTRICTION_REGISTER, disposable)
    }

    /**
     * Turns demo mode on and logs in with fixed demo credentials; isDemoEnabled makes login skip
     * the service-message check.
     */
    fun onDemoClick() {
        demoManager.setDemoEnabled(true)
        login("demo@vendor.example", "demo", isDemoEnabled = true)
    }

    // Completes empty when auth is restricted; the service message is shown instead.
    private fun getServiceMessageType(): Maybe<RestrictionType> {
        // Each message is mapped to its RestrictionType. AUTH_RESTRICTED fires
        // showServiceMessageEvent and is then filtered out. A failed request is replaced by
        // DISABLED, so with no network the caller carries on as unrestricted.
        return serviceMessageInteractor
            .getServiceMessage(Locale.getDefault())
            .map { it.type }
            .observeOn(uiScheduler)
            .doOnSuccess { type ->
                SLog.d(TAG, "[getServiceMessageType] success: %s", type)
                if (type == RestrictionType.AUTH_RESTRICTED) {
                    showServiceMessageEvent.call()
                }
            }
            .filter { it != RestrictionType.AUTH_RESTRICTED }
            .onErrorReturnItem(RestrictionType.DISABLED)
            .doOnError { throwable ->
                SLog.e(TAG, "[getServiceMessageType] failed: %s", throwable)
            }
    }

    // endregion

}
