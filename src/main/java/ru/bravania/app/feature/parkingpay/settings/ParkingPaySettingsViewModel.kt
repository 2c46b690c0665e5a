/*
 * Backs the parking-pay settings screen for the currently selected device: it reads three
 * parking-pay flags (push notifications, main-screen indication and history events) and toggles
 * each one from a click. Device selection drives everything, because the observer stores the
 * device id and then loads all three flags together into one Informing value. The click handlers
 * need that stored id and the current Informing. Each handler inverts one flag, writes it through
 * its interactor, and copies the new flag into Informing only after the write succeeds. inProgress
 * is raised when each request is subscribed and lowered when it ends, and failed writes are posted
 * to onError.
 */
package ru.bravania.app.feature.parkingpay.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Function3
import ru.bravania.app.feature.parkingpay.exception.ParkingPayError
import ru.bravania.app.feature.parkingpay.exception.mapError
import ru.bravania.app.feature.parkingpay.navigator.ParkingPayFeatureNavigator
import ru.bravania.app.feature.parkingpay.settings.model.Informing
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.history.domain.HistoryInteractor
import ru.bravania.sdk.parkingpay.domain.ParkingPayInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor

class ParkingPaySettingsViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val parkingPayInteractor: ParkingPayInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val historyInteractor: HistoryInteractor,
    private val navigator: ParkingPayFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Stays null until a selected device is seen; onHistoryClick, onPushNotificationsClick,
     * onMainScreenIndicationClick and onCarDataClick do nothing while it is null.
     */
    private val deviceIdInternal = MutableLiveData<Long>()
    val informing: LiveData<Informing>
    private val informingInternal = MutableLiveData<Informing>()
    val inProgress: LiveData<Boolean>
    private val inProgressInternal = MutableLiveData<Boolean>()
    /**
     * Only the three toggle handlers post here, as a mapped ParkingPayError; a failed initial load
     * is only logged.
     */
    val onError = SingleLiveEvent<ParkingPayError>()

    init {
        informing = informingInternal
        inProgress = inProgressInternal
        // Seeding a default Informing and false progress means observers get a value right away,
        // before any device is selected.
        informingInternal.value = Informing()
        inProgressInternal.value = false
        observeDeviceState()
    }


    private fun observeDeviceState() {
        // Only StateSelected states pass, reduced to the device id; distinctUntilChanged means the
        // flags are loaded once per device change, not again when the same device is re-emitted.
        deviceInteractor.state
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .map { it.device.id }
            .distinctUntilChanged()
            .observeOn(uiScheduler)
            .subscribe({
                // The id is stored before loading so the click handlers already target this device
                // while its flags are still being fetched.
                deviceIdInternal.value = it
                getInformingChannels(it)
            })
            .apply { add(1, this) }
    }

    private fun getInformingChannels(deviceId: Long) {
        // zip emits only after all three sources succeed, e.g. push true, indication false,
        // history true gives Informing(push = true, indication = false, history = true); if any
        // one fails, the whole load fails, Informing keeps its previous value, and the error is
        // only logged.
        Single.zip(
            getPushNotificationsEnabled(deviceId),
            getMainScreenIndicationEnabled(deviceId),
            getHistoryEnabled(deviceId),
            Function3 { pushEnabled: Boolean, indicationEnabled: Boolean, historyEnabled: Boolean ->
                Informing(
                    push = pushEnabled,
                    indication = indicationEnabled,
                    history = historyEnabled
                )
            }
        )
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .observeOn(uiScheduler)
            .doOnSuccess { SLog.v("ParkingPaySettingsViewModel", "[getInformingChannels] succeed: %s", it) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                { informingInternal.value = it },
                { SLog.e("ParkingPaySettingsViewModel", "[getInformingChannels] failed: %s", it) }
            ).apply { add(2, this) }
    }

    /**
     * getPushConfig yields a stream, so take(1) keeps its first config and singleOrError turns it
     * into a Single, which fails if the stream completes with no config.
     */
    private fun getPushNotificationsEnabled(deviceId: Long): Single<Boolean> =
        settingsInteractor.getPushConfig(deviceId)
            .map { it.parkingPay }
            .take(1)
            .singleOrError()
            .doOnSuccess { SLog.v("ParkingPaySettingsViewModel", "[getPushNotificationsEnabled] succeed: %s", it) }
            .doOnError { SLog.e("ParkingPaySettingsViewModel", "[getPushNotificationsEnabled] failed: %s", it) }

    private fun getMainScreenIndicationEnabled(deviceId: Long): Single<Boolean> =
        parkingPayInteractor.isParkingZoneSuggestionEnabled(deviceId)
            .doOnSuccess { SLog.v("ParkingPaySettingsViewModel", "[getMainScreenIndicationEnabled] succeed: %s", it) }
            .doOnError { SLog.e("ParkingPaySettingsViewModel", "[getMainScreenIndicationEnabled] failed: %s", it) }

    private fun getHistoryEnabled(deviceId: Long): Single<Boolean> =
        historyInteractor
            .getFilter(deviceId)
            .map { it.parkingPayEvent }
            .doOnSuccess { SLog.v("ParkingPaySettingsViewModel", "[getHistoryEnabled] succeed: %s", it) }
            .doOnError { SLog.e("ParkingPaySettingsViewModel", "[getHistoryEnabled] failed: %s", it) }

    /**
     * Ignored until a device id has been stored.
     */
    fun onCarDataClick() {
        deviceIdInternal.value
            ?.let { navigator.navigateToDeviceInfo(it) }
    }

    fun onPaymentMethodsClick() {
        navigator.navigateToPaymentMethods()
    }

    fun onPushNotificationsClick() {
        val deviceId = deviceIdInternal.value ?: return
        val informing = informingInternal.value
        if (informing == null) {
            SLog.w("ParkingPaySettingsViewModel", "[onPushNotificationsClick] rejected(data is null)")
            return
        }
        // The target is the inverse of the shown flag, computed once, so the value that is written
        // is also the one shown on success.
        val newValue = !informing.push
        settingsInteractor
            .getPushConfig(deviceId)
            .take(1)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .flatMapCompletable {
                // The current server config is compared first; e.g. shown push false gives
                // newValue true, and if the config already has parkingPay true, nothing is
                // written, yet the UI still flips to true.
                if (newValue == it.parkingPay) {
                    Completable.complete()
                } else {
                    // copy keeps every other push setting and changes only the parkingPay field.
                    settingsInteractor
                        .setPushConfig(deviceId, it.copy(parkingPay = newValue))
                }
            }
            .observeOn(uiScheduler)
            .doOnError { SLog.e("ParkingPaySettingsViewModel", "[onPushNotificationsClick] failed: %s", it) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                { informingInternal.value = informingInternal.value?.copy(push = newValue) },
                { onError.value = it.mapError() }
            )
            .apply { add(3, this) }
    }

    fun onMainScreenIndicationClick() {
        val deviceId = deviceIdInternal.value ?: return
        val informing = informingInternal.value
        if (informing == null) {
            SLog.w("ParkingPaySettingsViewModel", "[onMainScreenIndicationClick] rejected(data is null)")
            return
        }
        val newValue = !informing.indication
        // Unlike the push toggle, this writes newValue directly without first reading the current
        // server value.
        parkingPayInteractor.setParkingZoneSuggestionEnabled(deviceId, newValue)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .observeOn(uiScheduler)
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .doOnError { SLog.e("ParkingPaySettingsViewModel", "[onMainScreenIndicationClick] failed: %s", it) }
            .subscribe(
                { informingInternal.value = informingInternal.value?.copy(indication = newValue) },
                { onError.value = it.mapError() }
            )
            .apply { add(4, this) }
    }

    fun onHistoryClick() {
        val deviceId = deviceIdInternal.value ?: return
        val informing = informingInternal.value
        if (informing == null) {
            SLog.w("ParkingPaySettingsViewModel", "[onHistoryClick] rejected(data is null)")
            return
        }
        val newValue = !informing.history
        // This is a read-modify-write. The current history filter is fetched, only parkingPayEvent
        // is replaced, and the whole filter is written back, so the other event filters are kept.
        historyInteractor
            .getFilter(deviceId)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .map { it.copy(parkingPayEvent = newValue) }
            .flatMapCompletable { historyInteractor.setFilter(deviceId, it) }
            .observeOn(uiScheduler)
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .doOnError { SLog.e("ParkingPaySettingsViewModel", "[onHistoryClick] failed: %s", it) }
            .subscribe(
                { informingInternal.value = informingInternal.value?.copy(history = newValue) },
                { onError.value = it.mapError() }
            )
            .apply { add(5, this) }
    }


}
