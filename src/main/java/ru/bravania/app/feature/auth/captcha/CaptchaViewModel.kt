/*
 * Drives the captcha step of sign-in: it holds the typed code, the current captcha image and sid,
 * and the validation state as LiveData, and sends code plus stored credentials to the auth
 * interactor. Each async call is registered through add under its own numeric key and observed on
 * the UI scheduler. Login failures are sorted by exception type into navigation to confirmation, a
 * new captcha with a validation error, or a one-shot error event. A remote async-TFA flag is
 * loaded once at creation and read only when logging in.
 */
package ru.bravania.app.feature.auth.captcha

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.AppConfig
import ru.bravania.app.feature.auth.captcha.CaptchaErrors.CANNOT_REFRESH_CAPTCHA
import ru.bravania.app.feature.auth.captcha.CaptchaErrors.INCORRECT_USERNAME
import ru.bravania.app.feature.auth.captcha.CaptchaErrors.INCORRECT_USERNAME_OR_PASSWORD
import ru.bravania.app.feature.auth.captcha.CaptchaErrors.WRONG_CREDENTIALS
import ru.bravania.app.feature.auth.navigator.AuthFeatureNavigator
import ru.bravania.app.validation.CaptchaValidation
import ru.bravania.app.validation.CaptchaValidationEmpty
import ru.bravania.app.validation.CaptchaValidationIncorrectCaptcha
import ru.bravania.app.validation.CaptchaValidationOk
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.auth.domain.exception.CaptchaErrorException
import ru.bravania.sdk.auth.domain.exception.CaptchaIncorrectException
import ru.bravania.sdk.auth.domain.exception.CaptchaNeededException
import ru.bravania.sdk.auth.domain.exception.CaptchaWrongCredentialsException
import ru.bravania.sdk.auth.domain.exception.ConfirmationNeededException
import ru.bravania.sdk.auth.domain.exception.UnexpectedException
import ru.bravania.sdk.auth.domain.exception.UsernameFormatException
import ru.bravania.sdk.auth.domain.exception.WrongUsernameOrPasswordException
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor

class CaptchaViewModel constructor(
    authInteractor: AuthInteractor,
    featureConfigInteractor: FeatureConfigInteractor,
    private val navigator: AuthFeatureNavigator,
    private val credentials: Credentials,
    captchaInput: Captcha,
    private val appConfig: AppConfig,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    /**
     * Starts false and becomes true only if the remote feature config says so; a failed load
     * leaves it false.
     */
    private val asyncTfaFeatureEnabled: MutableLiveData<Boolean> = MutableLiveData()

    private val inProgressInternal: MutableLiveData<Boolean> = MutableLiveData()

    private val loginInProgressInternal: MutableLiveData<Boolean> = MutableLiveData()

    private val captchaCodeInternal: MutableLiveData<String> = MutableLiveData()

    private val captchaInternal: MutableLiveData<Captcha> = MutableLiveData()

    private val captchaValidationInternal: MutableLiveData<CaptchaValidation> = MutableLiveData()

    val inProgress: LiveData<Boolean> = inProgressInternal

    val loginInProgress: LiveData<Boolean> = loginInProgressInternal

    val captchaCode: LiveData<String> = captchaCodeInternal

    val captcha: LiveData<Captcha> = captchaInternal

    val captchaValidation: LiveData<CaptchaValidation> = captchaValidationInternal

    /**
     * One-shot error events, so a message is delivered once rather than replayed to every new
     * observer.
     */
    val errors: SingleLiveEvent<CaptchaErrors> = SingleLiveEvent()

    private val featureConfigInteractor: FeatureConfigInteractor
    private val authInteractor: AuthInteractor

    /**
     * Every LiveData is seeded before any request starts, so observers never read null and login
     * sees a defined async-TFA value even if the config call has not returned.
     */
    init {
        this.featureConfigInteractor = featureConfigInteractor
        this.authInteractor = authInteractor
        asyncTfaFeatureEnabled.value = false
        inProgressInternal.value = false
        loginInProgressInternal.value = false
        captchaCodeInternal.value = EMPTY_STRING
        captchaInternal.value = captchaInput
        captchaValidationInternal.value = CaptchaValidationOk
        getAsyncTfaEnabled()
    }

    /**
     * Errors are only logged, so the flag keeps its false default and login runs without async
     * TFA.
     */
    private fun getAsyncTfaEnabled() {
        add(
            ID_GET_ASYNC_TFA_ENABLED,
            featureConfigInteractor.getAsyncTfa()
                .observeOn(uiScheduler)
                .subscribe(
                    { asyncTfa -> asyncTfaFeatureEnabled.value = asyncTfa.enabled },
                    { err -> SLog.e(TAG, "[getAsyncTfaEnabled] failed: %s", err) },
                )
        )
    }

    /**
     * Only newValue is used; typing a non-empty code hides a previous validation error, while
     * clearing the field to empty keeps whatever validation is shown.
     */
    fun onCaptchaCodeChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        val newStringValue = newValue.toString()
        SLog.d(TAG, "[onCaptchaCodeChanged] newCode: '%s'", newStringValue)
        // Comparing first keeps an identical text from notifying observers again.
        if (captchaCodeInternal.value != newStringValue) {
            captchaCodeInternal.value = newStringValue
        }
        if (newStringValue.isNotEmpty()) {
            if (captchaValidationInternal.value != CaptchaValidationOk) {
                captchaValidationInternal.value = CaptchaValidationOk
            }
        }
    }

    /**
     * The typed code is cleared because it belonged to the image being replaced.
     */
    fun onUpdateCaptchaClick() {
        SLog.d(TAG, "[onUpdateCaptchaClick] onUpdateCaptchaClick")
        captchaCodeInternal.value = EMPTY_STRING
        refresh()
    }

    fun backToLogin() {
        navigator.navigateUp()
    }

    fun onCaptchaCodeSendClick() {
        val code = captchaCodeInternal.value ?: EMPTY_STRING
        SLog.d(TAG, "[onCaptchaCodeSendClick] captchaCode: '%s'", code)
        // An empty code is rejected locally with a validation state and no request is sent.
        if (code.isEmpty()) {
            captchaValidationInternal.value = CaptchaValidationEmpty
            return
        }
        login(code)
    }

    /**
     * Asks for a new captcha for the current sid (empty if no captcha is held) and shows a
     * progress state while it runs, switched off in doFinally on both success and failure.
     */
    private fun refresh() {
        val captchaSid = captchaInternal.value?.sid ?: EMPTY_STRING
        add(
            ID_REFRESH,
            authInteractor.refreshCaptcha(captchaSid)
                .observeOn(uiScheduler)
                .doOnSubscribe { SLog.d(TAG, "[refresh] sid: %s", captchaSid) }
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .subscribe(
                    {
                        SLog.d(TAG, "[refresh] succeed: %s", it)
                        captchaInternal.value = Captcha(it.uri, it.sid)
                    },
                    {
                        // Only UnexpectedException is reported to the user; any other failure is
                        // just logged and the old captcha stays.
                        if (it is UnexpectedException) {
                            errors.value = CANNOT_REFRESH_CAPTCHA
                        }
                        SLog.e(TAG, "[refresh] failed: %s", it)
                    }
                )
        )
    }

    /**
     * Sends credentials, sid and code; the outcome is handled only through the failure branch
     * below, success is just logged.
     */
    private fun login(code: String) {
        val captchaSid = captchaInternal.value?.sid ?: EMPTY_STRING
        val username = credentials.username
        val password = credentials.password
        // Async TFA is requested only when both the app config and the remote flag allow it: app
        // flag true with remote still false gives false.
        val asyncTfaEnabled = if (appConfig.featuresConfig.asyncTfaEnabled) {
            asyncTfaFeatureEnabled.value == true
        } else false
        add(
            ID_LOGIN,
            authInteractor.login(username, password, captchaSid, code, asyncTfaEnabled)
                .observeOn(uiScheduler)
                .doOnSubscribe { loginInProgressInternal.setDistinctValue(true) }
                .doFinally { loginInProgressInternal.setDistinctValue(false) }
                .subscribe(
                    { SLog.d(TAG, "[login] completed") },
                    { err ->
                        SLog.e(TAG, "[login] failed: %s", err)
                        // Exception types not listed here are only logged, leaving the screen
                        // unchanged apart from the progress flag.
                        when (err) {
                            is ConfirmationNeededException -> {
                                navigator.navigateToConfirm(
                                    phone = err.phone,
                                    contactId = err.contactId,
                                    ttl = err.ttl
                                )
                            }

                            is CaptchaWrongCredentialsException -> {
                                // Wrong credentials bring a fresh captcha but keep the typed code
                                // and validation state, and raise an error event instead.
                                captchaInternal.value = Captcha(
                                    uri = err.captchaImg,
                                    sid = err.captchaSid
                                )
                                errors.value = WRONG_CREDENTIALS
                            }

                            is CaptchaIncorrectException -> {
                                // Validation is set before the code is cleared; since an empty
                                // code does not reset validation in onCaptchaCodeChanged, the
                                // error stays visible until the user types again.
                                captchaValidationInternal.value = CaptchaValidationIncorrectCaptcha
                                captchaInternal.value = Captcha(
                                    uri = err.captchaImg,
                                    sid = err.captchaSid
                                )
                                captchaCodeInternal.value = EMPTY_STRING
                            }

                            is CaptchaErrorException -> {
                                // Same handling as an incorrect captcha: mark it invalid, show the
                                // new image and sid, clear the code.
                                captchaValidationInternal.value = CaptchaValidationIncorrectCaptcha
                                captchaInternal.value = Captcha(
                                    uri = err.captchaImg,
                                    sid = err.captchaSid
                                )
                                captchaCodeInternal.value = EMPTY_STRING
                            }

                            is CaptchaNeededException -> {
                                // Also treated as a wrong code: the server's new captcha replaces
                                // the old one and the input is emptied.
                                captchaValidationInternal.value = CaptchaValidationIncorrectCaptcha
                                captchaInternal.value = Captcha(
                                    uri = err.captchaImg,
                                    sid = err.captchaSid
                                )
                                captchaCodeInternal.value = EMPTY_STRING
                            }

                            is WrongUsernameOrPasswordException -> {
                                errors.value = INCORRECT_USERNAME_OR_PASSWORD
                            }

                            is UsernameFormatException -> {
                                errors.value = INCORRECT_USERNAME
                            }
                        }
                    }
                )
        )
    }
}

private const val EMPTY_STRING = ""

private const val TAG = "CaptchaViewModel"

/**
 * Distinct keys passed to add, one per kind of request.
 */
private const val ID_REFRESH = 1

private const val ID_LOGIN = 2

private const val ID_GET_ASYNC_TFA_ENABLED = 3
