/*
 * Requests a one-time password and turns it into a relative login path, which the UI receives
 * through the path event. On success the path is published first, in doOnSuccess, and only
 * afterwards is the password stored in lastKnownPass. On failure the error event fires. The path
 * then falls back to the last stored password when the failure is OtpAlreadySentException, and to
 * an empty string otherwise.
 */
package ru.bravania.app.feature.device.vehicles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.auth.domain.exception.OtpAlreadySentException
import ru.bravania.sdk.auth.domain.model.OneTimePassword

private const val TAG = "MarketViewModel"
private const val ID_MARKET = 1

private const val OTP_PATH = "/auth/loginByOtp/?otp="
private const val ID_GET_OTP = 1

class MarketViewModel(private val authInteractor: AuthInteractor, private val uiScheduler: Scheduler) : BaseViewModel() {
    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    val inProgress: LiveData<Boolean> = inProgressInternal

    val lastKnownPass = MutableLiveData<String>()

    val path = SingleLiveEvent<String>()
    val error = SingleLiveEvent<Throwable>()

    fun onMarketClick() {
        val disposable: Disposable = authInteractor
                .generateOtp()
                .observeOn(uiScheduler)
                .doOnSubscribe { SLog.v(TAG, "[onMarketClick] request") }
                .doOnSubscribe { inProgressInternal.value = true }
                .doFinally { inProgressInternal.value = false }
                .doOnSuccess { SLog.v(TAG, "[onMarketClick] succeed. timeout: %s", it.timeout) }
                .doOnError { SLog.e(TAG, "[onMarketClick] failed: %s", it) }
                .doOnSuccess(this::onGeneratePasswordComplete)
                .subscribe({
                    lastKnownPass.value = it.password
                    SLog.v(TAG, "[onMarketClick] completed.")
                }, this::onGeneratePasswordFailed)
        add(ID_MARKET, disposable)
    }

    private fun onGeneratePasswordComplete(response: OneTimePassword) {
        val path = "/auth/loginByOtp/?otp=${response.password}"
        this.path.value = path
    }

    private fun onGeneratePasswordFailed(reason: Throwable) {
        error.value = reason
        path.value = when (reason) {
            is OtpAlreadySentException -> {
                // Example: an earlier successful call stored password 1234, so this case yields a
                // path ending in otp=1234. With no earlier success, it yields an empty string.
                lastKnownPass.value?.let { "/auth/loginByOtp/?otp=$it" } ?: ""
            }
            else -> ""
        }
    }
}
