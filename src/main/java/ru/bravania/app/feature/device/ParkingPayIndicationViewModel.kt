/*
 * Drives the parking pay indication for the currently selected device and exposes a status and an
 * in-zone flag as LiveData. Construction seeds both values and starts the first subscription. That
 * subscription reduces device state to the device's id and zone flag and combines them with the
 * user's suggestion setting. Each result updates the in-zone flag and restarts a second
 * subscription, which turns the device's parking pay timer into a status. Both subscriptions are
 * registered through BaseViewModel.add under fixed ids and deliver their results on uiScheduler.
 */
package ru.bravania.app.feature.device

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import ru.bravania.app.AppConfig
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.feature.device.statistics.DeviceStatisticsManager
import ru.bravania.app.util.DateUtil
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.TimerImpl
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor

private const val TAG = "ParkingPayIndicationViewModel"
/**
 * Keys for the two subscriptions registered with BaseViewModel.add.
 */
private const val ID_IN_PARKING_ZONE: Int = 1
private const val ID_CHECK_SESSION_STATUS: Int = 2

class ParkingPayIndicationViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val parkingPayInteractor: ParkingPayInteractor,
    private val navigator: DeviceFeatureNavigator,
    private val timeProvider: TimeProvider,
    private val appConfig: AppConfig,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Time-only format, used when the end time falls on the same day. The locale is captured once,
     * at construction.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    /**
     * Adds day and month, used when the session ends on a later day.
     */
    private val dateTimeFormat = SimpleDateFormat("dd.MM HH:mm", Locale.getDefault())

    private val indicationStatusInternal = MutableLiveData<ItemParkingPayIndicationStatus>()
    private val inParkingZoneInternal = MutableLiveData<Boolean>()

    val indicationStatus: LiveData<ItemParkingPayIndicationStatus> = indicationStatusInternal
    val inParkingZone: LiveData<Boolean> = inParkingZoneInternal

    /**
     * Observers see Unknown and false before the first emission. The subscription is started last,
     * once both LiveData values are set.
     */
    init {
        indicationStatusInternal.value = ItemParkingPayIndicationStatusUnknown
        inParkingZoneInternal.value = false
        checkParkingZoneSuggestionEnabled()
    }

    private fun checkParkingZoneSuggestionEnabled() {
        this.add(
            ID_IN_PARKING_ZONE,
            deviceInteractor.state
                .filter { it is StateSelected }
                .map { it as StateSelected }
                .filter { appConfig.featuresConfig.parkingPayEnabled }
                .map { selected ->
                    selected.device.id to ((selected.device.state as? DeviceStateImpl)?.inParkingZone ?: false)
                }
                .distinctUntilChanged()
                .switchMap { (deviceId, inParkingZone) ->
                    // Current setting first, then its further changes
                    parkingPayInteractor.isParkingZoneSuggestionEnabled(deviceId)
                        .toFlowable()
                        .concatWith(parkingPayInteractor.observeParkingZoneSuggestionEnabled(deviceId))
                        .map { enabled -> inParkingZone && enabled }
                }
                .observeOn(uiScheduler)
                .doOnNext { item ->
                    SLog.v(
                        "ParkingPayIndicationViewModel",
                        "[checkParkingZoneSuggestionEnabled] succeed: %s",
                        item
                    )
                }
                .subscribe({
                    // Each emission also restarts the session status subscription under
                    // ID_CHECK_SESSION_STATUS, so the status is recomputed whenever the zone or
                    // the setting changes.
                    inParkingZoneInternal.setDistinctValue(it)
                    checkParkingSessionStatus()
                }, { e ->
                    SLog.e(
                        "ParkingPayIndicationViewModel",
                        "[checkParkingZoneSuggestionEnabled] failed: %s",
                        e
                    )
                })
        )
    }

    private fun checkParkingSessionStatus() {
        this.add(
            ID_CHECK_SESSION_STATUS,
            this.deviceInteractor.state
                .filter { it is StateSelected }
                .map { it as StateSelected }
                .map { it.device.state }
                .observeOn(uiScheduler)
                .subscribe {
                    // Without DeviceStateImpl there is no timer to read, so the status falls back
                    // to Unknown.
                    if (it !is DeviceStateImpl) {
                        indicationStatusInternal.setDistinctValue(ItemParkingPayIndicationStatusUnknown)
                        return@subscribe
                    }
                    val parkingPayTimer = it.parkingPayTimer
                    // Any timer other than TimerImpl means no session, which the button shows as
                    // the pay action.
                    if (parkingPayTimer !is TimerImpl) {
                        indicationStatusInternal.setDistinctValue(ItemParkingPayIndicationStatusNoSession)
                        return@subscribe
                    }
                    val now = timeProvider.now
                    val date = Date(now)
                    // The timer's seconds are treated as time left and added to now in
                    // milliseconds. Example: at 23:30, 1200 seconds gives 23:50 on the same day,
                    // formatted as time only. 3600 seconds gives 00:30 on the next day, so day and
                    // month are prepended.
                    val date2 = Date(now + parkingPayTimer.seconds.toDuration(DurationUnit.SECONDS).inWholeMilliseconds)
                    val dateUntil =
                        (if (DateUtil.isSameDay(date, date2)) timeFormat else dateTimeFormat).format(
                            date2
                        )
                    indicationStatusInternal.setDistinctValue(ItemParkingPayIndicationStatusActiveSession(dateUntil))
                }
        )
    }

    /**
     * Opens the parking pay screen, then records the tap in statistics.
     */
    fun onParkingPayZoneClick() {
        this.navigator.navigateToParkingPay()
        DeviceStatisticsManager.collectParkingPayTapEvent()
    }
}
