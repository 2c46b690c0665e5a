/*
 * Runs the remove-account screen. On creation it loads two preconditions together: whether any
 * contact email is confirmed and whether the user's device list is empty. It publishes them as
 * LiveData alongside a progress flag. A remove click turns the stored pair into a ConditionsResult
 * event, while removeAccount and logout run their own requests and report failures through
 * removeAccountResult. Each stream switches to uiScheduler before writing LiveData and passes its
 * disposable to add with its own number, and every error goes through mapError, whose result
 * depends on whether the conditions had finished loading.
 */
package ru.bravania.app.feature.profile.account.removeaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import ru.bravania.app.feature.profile.account.ForbiddenError
import ru.bravania.app.feature.profile.account.InvalidEmailError
import ru.bravania.app.feature.profile.account.LogoutError
import ru.bravania.app.feature.profile.account.ProfileException
import ru.bravania.app.feature.profile.account.UndefinedError
import ru.bravania.app.feature.profile.account.UndefinedException
import ru.bravania.app.feature.profile.account.UnknownHostError
import ru.bravania.app.logincounter.AppLaunchCounter
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.profile.domain.ProfileInteractor
import ru.bravania.sdk.profile.domain.exception.RemoveAccountForbiddenException
import ru.bravania.sdk.profile.domain.model.ContactEmail
import ru.bravania.sdk.profile.domain.model.ContactsStateLoaded
import ru.bravania.sdk.user.domain.UserInteractor

private const val TAG = "RemoveAccountViewModel"

internal class RemoveAccountViewModel(
    private val authInteractor: AuthInteractor,
    private val profileInteractor: ProfileInteractor,
    private val userInteractor: UserInteractor,
    private val appLaunchCounter: AppLaunchCounter,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val emailRegex =
        Regex(
            pattern = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                "\\@" +
                "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                "(" +
                "\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                ")+"
        )

    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    private val isEmailConditionInternal = MutableLiveData<Boolean>().apply { value = false }
    private val isDeviceConditionInternal = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Becomes true only after checkConditions succeeds, and mapError reads it to choose between
     * the Error and Exception variants.
     */
    private val dataAlreadyLoadedInternal = MutableLiveData<Boolean>().apply { value = false }

    val inProgress: LiveData<Boolean> = inProgressInternal
    val isEmailCondition: LiveData<Boolean> = isEmailConditionInternal
    val isDeviceCondition: LiveData<Boolean> = isDeviceConditionInternal

    val conditionsResult: SingleLiveEvent<ConditionsResult> = SingleLiveEvent()
    val removeAccountResult: SingleLiveEvent<RemoveAccountResult> = SingleLiveEvent()

    init {
        // Loading starts as soon as the view model is constructed, so the interactors must be
        // usable at that point.
        checkConditions()
    }

    /**
     * Skips contact states until the first ContactsStateLoaded arrives, then completes. If the
     * source ends without one, singleOrError fails and mapError reports an undefined failure. An
     * empty contact list yields false.
     */
    private fun emailCondition(): Single<Boolean> = profileInteractor.getContacts()
        .filter { it is ContactsStateLoaded }
        .map { it as ContactsStateLoaded }
        .map { it.contacts }
        .take(1)
        .singleOrError()
        .map { it.any { contact -> contact is ContactEmail && contact.confirmed } }

    /**
     * True only when the device list is empty; the Flowable may emit again later.
     */
    private fun deviceCondition(): Flowable<Boolean> = userInteractor.getDevices()
        .map { it.all.isEmpty() }

    private fun checkConditions() {
        // zipWith pairs device emissions with the single email value, so only the first device
        // result is used and the pair destructures as devices first, then email. doFinally clears
        // the progress flag on both success and error.
        val disposable = deviceCondition()
            .zipWith(emailCondition().toFlowable())
            .doOnSubscribe { SLog.d(TAG, "[checkConditions] no args") }
            .doOnNext { SLog.d(TAG, "[checkConditions] conditions: %s", it) }
            .doOnError { SLog.e(TAG, "[checkConditions] failed: %s", it) }
            .observeOn(uiScheduler)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                { (devices, email) ->
                    isEmailConditionInternal.value = email
                    isDeviceConditionInternal.value = devices
                    // Errors raised after this point map to the Error variants instead of the
                    // Exception ones.
                    dataAlreadyLoadedInternal.value = true
                },
                { removeAccountResult.value = RemoveAccountResult.Failure(mapError(it)) }
            )
        // A loading failure is reported through removeAccountResult, not conditionsResult.
        add(1, disposable)
    }

    fun onRemoveClick() {
        val emailCondition = isEmailCondition.value
        val deviceCondition = isDeviceCondition.value

        // Both flags start as false, so a click before loading finishes gives AllConditionsFailed.
        // Unexpected is chosen only when a value is null.
        conditionsResult.value = when {
            emailCondition == true && deviceCondition == true -> ConditionsVerified
            emailCondition == false && deviceCondition == true -> EmailConditionFailed
            emailCondition == true && deviceCondition == false -> DevicesConditionFailed
            emailCondition == false && deviceCondition == false -> AllConditionsFailed
            else -> Unexpected
        }
    }

    fun removeAccount() {
        // The returned email must fully match emailRegex to count as Success; any other string
        // becomes InvalidEmailError even though the request succeeded.
        val disposable = profileInteractor.removeAccount()
            .observeOn(uiScheduler)
            .map { it.email }
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doOnSuccess { SLog.d(TAG, "[removeAccount] succeed: %s", it) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .doOnError { SLog.e(TAG, "[removeAccount] failed: %s", it) }
            .subscribe(
                { email ->
                    removeAccountResult.value =
                        if (email.matches(emailRegex))
                            RemoveAccountResult.Success(email)
                        else
                            RemoveAccountResult.Failure(InvalidEmailError(email))
                },
                { removeAccountResult.value = RemoveAccountResult.Failure(mapError(it)) }
            )
        add(2, disposable)
    }

    fun logout() {
        // A successful logout posts no result and only resets the launch counter.
        val disposable = authInteractor.logout()
            .doOnSubscribe { SLog.i(TAG, "[logout] no args") }
            .observeOn(uiScheduler)
            .subscribe(
                {
                    SLog.d(TAG, "[logout] completed")
                    appLaunchCounter.reset()
                },
                {
                    SLog.e(TAG, "[logout] failed: %s", it)
                    // Network failures keep their own message; any other one reads as a failed logout.
                    val error = mapError(it)
                    removeAccountResult.value = RemoveAccountResult.Failure(if (error is UnknownHostError) error else LogoutError)
                }
            )
        add(3, disposable)
    }

    /**
     * Connection, timeout and unknown-host failures are treated the same way. For example, a
     * timeout before the conditions load gives the account-level UnknownHostException, while the
     * same timeout afterwards gives UnknownHostError. A forbidden removal ignores the loaded flag,
     * and a null flag counts as not loaded.
     */
    private fun mapError(throwable: Throwable): ProfileException {
        val dataLoaded = dataAlreadyLoadedInternal.value ?: false
        return when (throwable) {
            is UnknownHostException -> if (dataLoaded) UnknownHostError else ru.bravania.app.feature.profile.account.UnknownHostException
            is ConnectException -> if (dataLoaded) UnknownHostError else ru.bravania.app.feature.profile.account.UnknownHostException
            is SocketTimeoutException -> if (dataLoaded) UnknownHostError else ru.bravania.app.feature.profile.account.UnknownHostException
            is RemoveAccountForbiddenException -> ForbiddenError
            else -> if (dataLoaded) UndefinedError(throwable.message) else UndefinedException(throwable.message)
        }
    }
}
