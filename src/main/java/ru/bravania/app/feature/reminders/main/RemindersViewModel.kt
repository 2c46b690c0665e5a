package ru.bravania.app.feature.reminders.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.zipWith
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ru.bravania.app.device.UnitInfo
import ru.bravania.app.device.UnitsMapper
import ru.bravania.app.feature.reminders.RemindersError
import ru.bravania.app.feature.reminders.main.model.ItemReminder
import ru.bravania.app.feature.reminders.main.model.ItemReminderImpl
import ru.bravania.app.feature.reminders.navigator.RemindersFeatureNavigator
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.MileageImpl
import ru.bravania.sdk.device.domain.model.MotorHoursImpl
import ru.bravania.sdk.device.domain.model.TelemetryImpl
import ru.bravania.sdk.reminders.domain.RemindersInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor

class RemindersViewModel(
    private val deviceId: Long,
    private val deviceInteractor: DeviceInteractor,
    private val remindersInteractor: RemindersInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val timeProvider: TimeProvider,
    private val navigator: RemindersFeatureNavigator,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    /**
     * Month names follow the default locale as it was when this view model was created.
     */
    private val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    /**
     * The full list is kept apart from the displayed one, so show-all and hide can switch without
     * reloading.
     */
    private val allRemindersInternal = MutableLiveData<List<ItemReminder>>().apply { value = emptyList() }
    private val remindersInternal = MutableLiveData<List<ItemReminder>>().apply { value = emptyList() }
    private val mileageInternal = MutableLiveData<Int>()
    /**
     * Motor hours are held in minutes.
     */
    private val motorHoursInternal = MutableLiveData<Int>()
    private val remindersExpandedInternal = MutableLiveData<Boolean>().apply { value = false }

    val inProgress: LiveData<Boolean> = inProgressInternal
    val reminders: LiveData<List<ItemReminder>> = remindersInternal
    val onError = SingleLiveEvent<RemindersError>()

    fun onArchivedRemindersClick() {
        navigator.navigateToRemindersArchive()
    }

    fun onAddReminderClick() {
        navigator.navigateToCreateReminder()
    }

    fun onItemClick(item: ItemReminderImpl) {
        navigator.navigateToReminderInfo(item.id)
    }

    fun onShowAllClick() {
        remindersExpandedInternal.value = true
        remindersInternal.value = allRemindersInternal.value?.expanded()
    }

    fun onHideClick() {
        remindersExpandedInternal.value = false
        remindersInternal.value = allRemindersInternal.value?.collapsed()
    }

    fun onResume() {
        getDeviceTelemetry()
    }

    // region data:

    private fun getDeviceTelemetry() {
        val deviceInfoSource = deviceInteractor.getDevice(deviceId)
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .map { it.telemetry }

        val unitsSource = settingsInteractor.getUnits(deviceId).map { UnitsMapper.mapToView(it) }

        // zipWith emits once both the device and the units arrive. An error in either one fails
        // the whole pair.
        add(1, deviceInfoSource.zipWith(unitsSource)
            .observeOn(uiScheduler)
            .subscribe(
                { (telemetry, unitInfo) ->
                    telemetry.let {
                        // Only TelemetryImpl with MileageImpl or MotorHoursImpl updates the
                        // values. Other shapes leave the previous values in place.
                        when (it) {
                            is TelemetryImpl -> {
                                (it.mileage as? MileageImpl)?.let { mileage -> mileageInternal.value = mileage.mileage }
                                (it.motorHours as? MotorHoursImpl)?.let { motorHours -> motorHoursInternal.value = motorHours.minutes }
                            }
                        }
                    }

                    // Reminders load only after telemetry has been stored, because their mapping
                    // reads the current mileage and motor hours. A telemetry or units failure is
                    // only logged, so reminders are not loaded then.
                    getReminders(unitInfo)
                },
                { SLog.e("RemindersViewModel", "[getDeviceTelemetry] failed: %s", it) }
            ))
    }

    private fun getReminders(unitInfo: UnitInfo) {
        add(2, remindersInteractor.getAllReminders(deviceId)
            .map {
                // Current time goes in as whole seconds, e.g. 1,700 ms becomes 1 s. Mileage and
                // motor hours fall back to 0 when telemetry gave none.
                it.mapToView(
                    timeProvider.now.toDuration(DurationUnit.MILLISECONDS).inWholeSeconds,
                    mileageInternal.value ?: 0,
                    motorHoursInternal.value ?: 0,
                    unitInfo,
                    dateFormat,
                )
            }
            .observeOn(uiScheduler)
            .doOnSuccess { SLog.v("RemindersViewModel", "[getReminders] reminders: %s", it) }
            .doOnError { SLog.e("RemindersViewModel", "[getReminders] failed: %s", it) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                {
                    allRemindersInternal.value = it
                    // The expanded or collapsed choice survives a reload, so refreshing on resume
                    // does not fold an expanded list.
                    remindersInternal.value = if (remindersExpandedInternal.value == true) it.expanded() else it.collapsed()
                },
                { onError.value = it.mapError() }
            ))
    }

    // endregion
}
