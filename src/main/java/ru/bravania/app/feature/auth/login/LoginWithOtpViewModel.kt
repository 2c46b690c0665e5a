/*
 * Holds the OTP that is typed and its validation state, and runs login through AuthInteractor.
 * onOtpChanged stores the text. onLoginClick validates it and subscribes, and turns any failure
 * into a validation state or a one-shot demo event. The progress flag is set when the call is
 * subscribed and cleared when it finishes. Results are observed on uiScheduler.
 */
package ru.bravania.app.feature.auth.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.Scheduler
import ru.bravania.app.feature.auth.validation.OtpValidation
import ru.bravania.app.feature.auth.validation.OtpValidationEmpty
import ru.bravania.app.feature.auth.validation.OtpValidationIncorrectPassword
import ru.bravania.app.feature.auth.validation.OtpValidationOk
import ru.bravania.app.feature.auth.validation.OtpValidationUnexpected
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.auth.domain.exception.DemoAuthException
import ru.bravania.sdk.auth.domain.exception.InvalidOtpException
import ru.bravania.sdk.auth.domain.exception.UnexpectedException

private const val TAG = "LoginWithOtpViewModel"
/**
 * Key passed to add together with the login subscription.
 */
private const val ID_LOGIN = 1
private const val EMPTY_STRING = ""

class LoginWithOtpViewModel(
    private val authInteractor: AuthInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Every field has an initial value, so observers never receive null. Validation starts as Ok,
     * so no error shows before the first click.
     */
    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    private val otpInternal = MutableLiveData<String>().apply { value = EMPTY_STRING }
    private val otpValidationInternal = MutableLiveData<OtpValidation>().apply { value = OtpValidationOk }

    val inProgress: LiveData<Boolean> = inProgressInternal
    val otpValidation: LiveData<OtpValidation> = otpValidationInternal

    val demoError = SingleLiveEvent<Unit>()

    /**
     * Matches a text-changed callback signature. Only newValue is used.
     */
    fun onOtpChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
        val otp =  newValue.toString()
        // The value is written only when it changes, which avoids redundant notifications to
        // observers.
        if (otpInternal.value != otp) {
            otpInternal.value = otp
        }
        // Typing any character clears an error that is shown. Clearing the field leaves the state
        // as it is, so Empty stays Empty.
        if (otp.isNotEmpty() && otpValidationInternal.value != OtpValidationOk) {
            otpValidationInternal.value = OtpValidationOk
        }
    }

    fun onLoginClick() {
        // The text is trimmed, so input such as "   " is treated as empty, and " 1234 " is sent as
        // "1234".
        val otp = otpInternal.value?.trim() ?: return
        if (otp.isEmpty()) {
            otpValidationInternal.value = OtpValidationEmpty
            return
        }
        SLog.v(TAG, "[onLoginClick]")
        val disposable = loginWithOtp(otp)
            .subscribe({
                SLog.d(TAG, "[loginWithOtp] completed")
            }, { throwable ->
                SLog.e(TAG, "[loginWithOtp] failed: %s", throwable)
                // An invalid OTP shows as a wrong password, an unexpected exception as unexpected; a demo account
                // gets a one-shot dialog and leaves validation unchanged.
                val validation = when (throwable) {
                    is InvalidOtpException -> OtpValidationIncorrectPassword
                    is UnexpectedException -> OtpValidationUnexpected
                    is DemoAuthException -> {
                        demoError.call()
                        null
                    }
                    else -> OtpValidationUnexpected
                }
                // The demo branch yields null, which leaves the current validation unchanged.
                validation?.let{ otpValidationInternal.value = it }
            })
        this.add(ID_LOGIN, disposable)
    }

    private fun loginWithOtp(otp: String): Completable {
        // doFinally comes after observeOn, so it runs on uiScheduler and also runs if the
        // subscription is disposed. doOnSubscribe runs on the thread that calls subscribe.
        return authInteractor.loginWithOtp(otp)
            .observeOn(uiScheduler)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
    }
}
