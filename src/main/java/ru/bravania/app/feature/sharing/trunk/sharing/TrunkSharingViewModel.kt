/*
 * Runs the screen that shares access to one device's trunk. On creation it asks the interactor for
 * an existing link. If that link maps to TrunkLinkCommon, it goes straight to the already-shared
 * screen. Otherwise it loads the saved description and sets a default expiry one hour after the
 * interactor's link begin time. Allow-access requires a non-empty description, saves it and asks
 * for confirmation, and only a confirmed result generates the link. currentTimeInternal holds the
 * chosen expiry in milliseconds and feeds the picker, the label and link generation.
 */
package ru.bravania.app.feature.sharing.trunk.sharing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import io.reactivex.Scheduler

import ru.bravania.app.feature.sharing.EndTimeLessThanBeginTimeError
import ru.bravania.app.feature.sharing.GenerateLinkError
import ru.bravania.app.feature.sharing.SharingException
import ru.bravania.app.feature.sharing.UndefinedException
import ru.bravania.app.feature.sharing.UnknownHostError
import ru.bravania.app.feature.sharing.UnknownHostException
import ru.bravania.app.feature.sharing.confirmation.Confirmation
import ru.bravania.app.feature.sharing.navigator.SharingFeatureNavigator
import ru.bravania.app.feature.sharing.trunk.model.TrunkLinkCommon
import ru.bravania.app.feature.sharing.trunk.timeselection.model.ExpirationTime
import ru.bravania.app.feature.sharing.trunk.timeselection.model.mapSelectedExpirationTime
import ru.bravania.app.feature.sharing.trunk.utils.DescriptionValidation
import ru.bravania.app.feature.sharing.trunk.utils.DescriptionValidationEmpty
import ru.bravania.app.feature.sharing.trunk.utils.DescriptionValidationOk
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.trunk.domain.TrunkInteractor
import ru.bravania.sdk.trunk.domain.exception.TrunkEndTimeLessThanBeginTimeException

class TrunkSharingViewModel(private val deviceId: Long,
                            private val trunkInteractor: TrunkInteractor,
                            private val navigator: SharingFeatureNavigator,
                            private val uiScheduler: Scheduler)
    : BaseViewModel() {

    /**
     * Each subscription is passed to add() under one of these keys, one key per kind of request.
     */
    private companion object {
        const val TAG = "TrunkSharingViewModel"

        const val DISPOSABLE_LINK = 1
        const val DISPOSABLE_DESCRIPTION = 2
        const val DISPOSABLE_GET_DESCRIPTION = 3
        const val DISPOSABLE_CHECK_EXISTING_LINK = 4

        // Default expiration offset from the link begin time: one hour
        const val DEFAULT_EXPIRATION_OFFSET_MILLIS = 3600000L
    }

    /**
     * Renders the expiry label as short weekday, day, short month and 24-hour time in the device
     * locale.
     */
    private val selectedDateFormat = SimpleDateFormat("EE, dd MMM HH:mm", Locale.getDefault())

    private val vehicleDescriptionInternal = MutableLiveData<String>().apply { value = "" }
    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    private val selectedExpirationTimeInternal = MutableLiveData<String>().apply { value = "" }
    /**
     * Chosen expiry in epoch milliseconds. It stays null until setDefaultExpiration or
     * onDateTimeSelected runs, and generateLink and onTimePickerClick do nothing while it is null.
     */
    private val currentTimeInternal = MutableLiveData<Long>()

    val vehicleDescription: LiveData<String> = vehicleDescriptionInternal
    val inProgress: LiveData<Boolean> = inProgressInternal
    val selectedExpirationTime: LiveData<String> = selectedExpirationTimeInternal
    val descriptionValidation = SingleLiveEvent<DescriptionValidation>()
    val showTimePickerDialog = SingleLiveEvent<Long>()
    val onError = SingleLiveEvent<SharingException>()

    /**
     * Read once when the view model is built. Its begin value is the base for both the default
     * expiry and every picker selection.
     */
    private val linkExpiration = trunkInteractor.getLinkExpiration()

    init {
        checkExistingLink()
    }

    /**
     * The progress flag is set on subscribe and cleared in doFinally on the UI scheduler, whether
     * the request succeeds or fails. Unknown-host, connect and timeout failures become
     * UnknownHostException. Any other failure becomes UndefinedException carrying the exception's
     * message.
     */
    private fun checkExistingLink() {
        trunkInteractor.getExistingLink(deviceId)
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .map(::mapToView)
                .doOnSuccess { SLog.v(TAG, "[checkExistingLink] succeed: %s", it) }
                .doOnError { SLog.e(TAG, "[checkExistingLink] failed: %s", it) }
                .observeOn(uiScheduler)
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .subscribe({ trunkLinkView ->
                    if (trunkLinkView is TrunkLinkCommon)
                        navigator.navigateToTrunkAlreadyShared(trunkLinkView)
                    else {
                        // The form is prepared only when no common link exists, so the description
                        // load and the default expiry never run if the screen navigates away.
                        getDescription()
                        setDefaultExpiration()
                    }
                }, { exception ->
                    onError.value = when (exception) {
                        is java.net.UnknownHostException,
                        is java.net.ConnectException,
                        is java.net.SocketTimeoutException -> UnknownHostException
                        else -> UndefinedException(exception.message)
                    }
                })
                .let { add(DISPOSABLE_CHECK_EXISTING_LINK, it) }
    }

    private fun setDefaultExpiration() {
        // For example, a begin of 1,000,000 ms gives a default expiry of 4,600,000 ms, exactly one
        // hour later.
        val defaultDefaultExpirationTime = linkExpiration.begin + DEFAULT_EXPIRATION_OFFSET_MILLIS
        selectedExpirationTimeInternal.value = selectedDateFormat.format(Date(defaultDefaultExpirationTime))
        currentTimeInternal.value = defaultDefaultExpirationTime
    }

    /**
     * onErrorReturn turns any upstream failure into an empty description, so the field shows blank
     * instead of the failure reaching the error consumer.
     */
    private fun getDescription() {
        trunkInteractor.getDescription(deviceId)
                .observeOn(uiScheduler)
                .doOnSubscribe { SLog.v(TAG, "[getDescription] deviceId: %s", deviceId) }
                .doOnSuccess { SLog.v(TAG, "[getDescription] succeed: %s", it) }
                .onErrorReturn { "" }
                .subscribe({ vehicleDescription ->
                    vehicleDescriptionInternal.value = vehicleDescription
                }, {
                    SLog.e(TAG, "[getDescription] failed: %s", it)
                })
                .let { add(DISPOSABLE_GET_DESCRIPTION, it) }
    }

    /**
     * Only newValue is used. The description is written only when it differs, which avoids
     * repeated emissions. Validation switches to Ok once the text is non-empty, and this method
     * never sets Empty.
     */
    fun onNameTextChanged(newValue: CharSequence?, start: Int, before: Int, count: Int) {
        val value = newValue.toString()
        if (vehicleDescriptionInternal.value != value)
            vehicleDescriptionInternal.value = value

        if (value.isNotEmpty() && descriptionValidation.value != DescriptionValidationOk)
            descriptionValidation.value = DescriptionValidationOk
    }

    /**
     * An empty description raises DescriptionValidationEmpty and stops. A null value passes,
     * because null?.isEmpty() == true is false. The save runs in the background while navigation
     * to the confirmation happens at once, without waiting for it to finish.
     */
    fun onAllowAccessClick() {
        if (vehicleDescriptionInternal.value?.isEmpty() == true) {
            descriptionValidation.value = DescriptionValidationEmpty
            return
        }
        saveDescription()
        navigator.navigateToOpenAccessConfirmation()
    }

    /**
     * Any result other than CONFIRMED leaves the screen as it is.
     */
    fun onOpenAccessConfirm(result: Confirmation) {
        if (result == Confirmation.CONFIRMED)
            generateLink()
    }

    /**
     * Returns silently if the description or the expiry is null. Network failures become
     * UnknownHostError, an end time before the begin time becomes EndTimeLessThanBeginTimeError,
     * and anything else becomes GenerateLinkError. A successful result that is not TrunkLinkCommon
     * triggers no navigation.
     */
    private fun generateLink() {
        val description = vehicleDescriptionInternal.value ?: return
        val expirationTime = currentTimeInternal.value ?: return
        trunkInteractor.generateLink(deviceId, mapToDomain(expirationTime, description))
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .doOnSuccess { SLog.v(TAG, "[generateLink] link: %s", it) }
                .map { trunkLink -> mapToView(trunkLink) }
                .observeOn(uiScheduler)
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .doOnError { SLog.e(TAG, "[generateLink] failed: %s", it) }
                .subscribe({ trunkLinkView ->
                    if (trunkLinkView is TrunkLinkCommon)
                        navigator.navigateToTrunkAlreadyShared(trunkLinkView)
                }, { exception ->
                    onError.value = when (exception) {
                        is java.net.UnknownHostException,
                        is java.net.ConnectException,
                        is java.net.SocketTimeoutException -> UnknownHostError
                        is TrunkEndTimeLessThanBeginTimeException -> EndTimeLessThanBeginTimeError
                        else -> GenerateLinkError
                    }
                })
                .let { add(DISPOSABLE_LINK, it) }
    }

    /**
     * The picker's day, hour and minute are turned into epoch milliseconds relative to the link
     * begin time. The result is stored before the label is reformatted from the same value.
     */
    fun onDateTimeSelected(day: Int, hour: Int, minute: Int) {
        val selectedExpirationTimeInMillis = ExpirationTime(day, hour, minute).mapSelectedExpirationTime(
                linkExpiration.begin
        )
        currentTimeInternal.value = selectedExpirationTimeInMillis
        selectedExpirationTimeInternal.value = selectedDateFormat
                .format(Date(selectedExpirationTimeInMillis))
    }

    /**
     * Opens the picker preset to the current expiry. Before any expiry is set, nothing happens.
     */
    fun onTimePickerClick() {
        currentTimeInternal.value?.let { showTimePickerDialog.value = it }
    }

    fun onInfoClick() {
        navigator.navigateToTrunkInstruction()
    }

    /**
     * Leaving waits for the save to complete. If the save fails, or the description is null,
     * navigateUp is never called.
     */
    fun onBackPressed() {
        saveDescription { navigator.navigateUp() }
    }

    /**
     * onComplete defaults to a no-op for the allow-access path. It runs only on successful
     * completion and is never called when there is no description.
     */
    private fun saveDescription(onComplete: () -> Unit = {}) {
        val vehicleDescription = vehicleDescriptionInternal.value ?: return
        trunkInteractor.saveDescription(deviceId, vehicleDescription)
                .observeOn(uiScheduler)
                .doOnComplete { SLog.v(TAG, "[saveDescription] completed") }
                .subscribe({ onComplete.invoke() }, {
                    SLog.e(TAG, "[saveDescription] failed: %s", it)
                })
                .let { add(DISPOSABLE_DESCRIPTION, it) }
    }
}
