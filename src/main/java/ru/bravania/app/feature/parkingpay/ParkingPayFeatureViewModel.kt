/*
 * Drives the parking-pay screen: it turns the selected device's state, the stories check and the
 * auto-stop settings into LiveData flags and one-shot events for the view. Each Rx chain is
 * started in init or by a user action and passed to add with its own numeric key. Results are
 * observed on uiScheduler before any LiveData is written. The three chains that show a spinner
 * share the inProgress flag. The auto-stop toggle reads the device id and current flags that the
 * state streams have already stored.
 */
package ru.bravania.app.feature.parkingpay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.feature.parkingpay.exception.ParkingPayError
import ru.bravania.app.feature.parkingpay.exception.mapError
import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigator
import ru.bravania.app.feature.parkingpay.statistics.ParkingPayStatisticsManager
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.TimerImpl
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor
import ru.bravania.sdk.stories.domain.StoriesInteractor
import ru.bravania.sdk.stories.domain.model.ScreenName
import ru.bravania.sdk.stories.domain.model.StoriesItemImpl

class ParkingPayFeatureViewModel(
    private val storiesInteractor: StoriesInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val parkingPayInteractor: ParkingPayInteractor,
    private val navigator: ParkingPayFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * The Boolean flags start at false, so observers get a value before any stream emits, and the
     * click handlers never read null from them.
     */
    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    private val autoStopVisibleInternal = MutableLiveData<Boolean>().apply { value = false }
    private val autoStopAvailableInternal = MutableLiveData<Boolean>().apply { value = false }
    private val autoStopEnabledInternal = MutableLiveData<Boolean>().apply { value = false }
    private val hasActiveSessionInternal = MutableLiveData<Boolean>().apply { value = false }
    /**
     * This has no initial value, so it stays null until the first StateSelected arrives, and
     * auto-stop clicks do nothing before then.
     */
    private val deviceIdInternal = MutableLiveData<Long>()

    val inProgress: LiveData<Boolean> = inProgressInternal
    val autoStopVisible: LiveData<Boolean> = autoStopVisibleInternal
    val autoStopAvailable: LiveData<Boolean> = autoStopAvailableInternal
    val autoStopEnabled: LiveData<Boolean> = autoStopEnabledInternal
    val hasActiveSession: LiveData<Boolean> = hasActiveSessionInternal

    val onNeedShowOnboarding = SingleLiveEvent<Unit>()
    val onAutoStopAvailableInfo = SingleLiveEvent<Unit>()
    /**
     * Carries whether a parking session is active, so the view can choose which
     * unavailable-explanation to show.
     */
    val onAutoStopUnavailableInfo = SingleLiveEvent<Boolean>()
    val onError = SingleLiveEvent<ParkingPayError>()

    /**
     * Runs once per ViewModel; all three streams start here, so no call from the view is needed to
     * begin loading.
     */
    init {
        getStories()
        listenState()
        observeAutoStopEnabled()
    }

    private fun getStories() {
        // If the result is not a StoriesItemImpl, filter leaves the chain empty, so neither
        // callback runs and onboarding is not requested; doFinally still clears the spinner.
        add(1, storiesInteractor
            .getStories(ScreenName.PARKING_PAY)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .filter { it is StoriesItemImpl }
            .map { it as StoriesItemImpl }
            .doOnSuccess { SLog.v("ParkingPayFeatureViewModel", "[getStories] succeed: %s", it) }
            .observeOn(uiScheduler)
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                { onNeedShowOnboarding.call() },
                { SLog.e("ParkingPayFeatureViewModel", "[getStories] failed: %s", it) }
            ))
    }

    fun markStoriesCompleted() {
        add(2, storiesInteractor
            .markStoriesCompleted(ScreenName.PARKING_PAY)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .observeOn(uiScheduler)
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                { SLog.v("ParkingPayFeatureViewModel", "[markStoriesCompleted] completed") },
                { SLog.e("ParkingPayFeatureViewModel", "[markStoriesCompleted] failed: %s", it) }
            ))
    }

    private fun listenState() {
        // Each emission rewrites all four fields together; emissions for states other than
        // StateSelected are dropped, so the fields keep their last values.
        add(3, deviceInteractor
            .state
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .observeOn(uiScheduler)
            .subscribe {
                deviceIdInternal.value = it.device.id
                autoStopVisibleInternal.value = it.device.supportedFeatures.parkingPayAutoStop
                // The == true turns both a null flag and a state that is not DeviceStateImpl into
                // false.
                autoStopAvailableInternal.value =
                    (it.device.state as? DeviceStateImpl)?.parkingPayAutoStop == true
                // A session counts as active only when the timer is a TimerImpl; any other timer
                // type, or a missing one, gives false.
                hasActiveSessionInternal.value =
                    (it.device.state as? DeviceStateImpl)?.parkingPayTimer is
                        TimerImpl
            }
        )
    }

    private fun observeAutoStopEnabled() {
        // The stream is keyed by device id, so repeated state updates do not restart the settings
        // query. For ids 7, 7, 9, the query runs once for 7, and switchMap then drops it and
        // starts one for 9.
        add(4, deviceInteractor
            .state
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .map { it.device.id }
            .distinctUntilChanged()
            .switchMap { parkingPayInteractor.observeAutoStopEnabled(it) }
            .observeOn(uiScheduler)
            .subscribe(
                { autoStopEnabledInternal.value = it },
                { SLog.e("ParkingPayFeatureViewModel", "[observeAutoStopEnabled] failed: %s", it) }
            ))
    }

    fun onParkingPayHistoryDestination() {
        navigator.navigateToPaymentHistory()
    }

    fun onParkingPaySettingsDestination() {
        navigator.navigateToSettings()
    }

    /**
     * Flips the stored setting, so with auto-stop enabled it requests setAutoStop(id, false). It
     * does nothing while the device id is still null.
     */
    fun onAutoStopClick() {
        if (autoStopAvailable.value == true) {
            deviceIdInternal.value?.also { deviceId ->
                autoStopEnabled.value?.also { isEnabled ->
                    setAutoStop(deviceId, !isEnabled)
                }
            }
        } else {
            SLog.w("ParkingPayFeatureViewModel", "[onAutoStopClick] rejected (autoStop unavailable)")
        }
    }

    private fun setAutoStop(deviceId: Long, isEnabled: Boolean) {
        // The new value is not written to autoStopEnabled here; the UI only changes when
        // observeAutoStopEnabled emits again.
        add(5, parkingPayInteractor
            .setAutoStopEnabled(deviceId, isEnabled)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .observeOn(uiScheduler)
            .doOnError { SLog.e("ParkingPayFeatureViewModel", "[setAutoStop] failed: %s", it) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                {
                    SLog.v("ParkingPayFeatureViewModel", "[setAutoStop] completed")
                    // Statistics are recorded only on success, with the value that was requested.
                    ParkingPayStatisticsManager.collectSessionAutoStopToggleEvent(isEnabled)
                },
                { onError.value = it.mapError() }
            ))
    }

    /**
     * When auto-stop is unavailable, the event carries the current active-session flag in place of
     * a plain signal.
     */
    fun onAutoStopInfoClick() {
        if (autoStopAvailable.value == true) {
            onAutoStopAvailableInfo.call()
        } else {
            onAutoStopUnavailableInfo.value = hasActiveSession.value
        }
    }
}
