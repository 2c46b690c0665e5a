package ru.bravania.app.feature.reminders.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.zipWith
import java.text.SimpleDateFormat
import java.util.Locale
import ru.bravania.app.device.UnitsMapper
import ru.bravania.app.feature.reminders.RemindersError
import ru.bravania.app.feature.reminders.info.model.ItemReminder
import ru.bravania.app.feature.reminders.info.model.ItemReminderEmpty
import ru.bravania.app.feature.reminders.navigator.RemindersFeatureNavigator
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.reminders.domain.RemindersInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor

class ReminderInfoViewModel(
    private val deviceId: Long,
    private val reminderId: String,
    private val remindersInteractor: RemindersInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val navigator: RemindersFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {
    /**
     * Month names are abbreviated in the device's default locale, read once when the ViewModel is
     * built.
     */
    private val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

    private val _inProgress = MutableLiveData(false)
    /**
     * Starts as ItemReminderEmpty so observers get a non-null item before loading finishes.
     */
    private val _reminder = MutableLiveData<ItemReminder>(ItemReminderEmpty)

    val inProgress: LiveData<Boolean> = _inProgress
    val reminder: LiveData<ItemReminder> = _reminder

    val onMoveToArchiveConfirmationNeeded = SingleLiveEvent<Unit>()
    val onDeleteConfirmationNeeded = SingleLiveEvent<Unit>()

    val onReminderArchived = SingleLiveEvent<Unit>()
    val onReminderDeleted = SingleLiveEvent<Unit>()
    val onError = SingleLiveEvent<RemindersError>()

    /**
     * Archive and delete only ask for confirmation here; the work starts from the matching confirm
     * click.
     */
    fun onArchiveReminderClick() = onMoveToArchiveConfirmationNeeded.call()
    fun onArchiveReminderConfirmClick() = archiveReminder()

    fun onDeleteReminderClick() = onDeleteConfirmationNeeded.call()
    fun onDeleteReminderConfirmClick() = deleteReminder()

    /**
     * Loading starts once per ViewModel instance, not each time a view attaches.
     */
    init {
        getReminderInfo()
    }

    /**
     * zipWith emits only when both the reminder and the units load; if either fails, onError fires
     * and _reminder keeps its last value.
     */
    private fun getReminderInfo() = remindersInteractor.getReminder(deviceId, reminderId)
        .doOnSubscribe { _inProgress.setDistinctValue(true) }
        .zipWith(
            settingsInteractor.getUnits(deviceId)
                .map(UnitsMapper::mapToView)
        )
        .map { (reminder, timeUnits) -> reminder.mapToView(dateFormat, timeUnits) }
        .observeOn(uiScheduler)
        .doOnSuccess { SLog.v(TAG, "[getReminderInfo] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[getReminderInfo] failed: %s", it) }
        .doFinally { _inProgress.setDistinctValue(false) }
        .subscribe({
            _reminder.value = it
        }, {
            onError.value = it.mapError()
        })
        .let { add(1, it) }

    /**
     * observeOn sits before doFinally and subscribe, so the progress reset, events and navigation
     * run on uiScheduler.
     */
    private fun archiveReminder() = remindersInteractor.archiveReminder(deviceId, reminderId)
        .doOnSubscribe { _inProgress.setDistinctValue(true) }
        .observeOn(uiScheduler)
        .doOnComplete { SLog.v(TAG, "[archiveReminder] completed") }
        .doOnError { SLog.e(TAG, "[archiveReminder] failed: %s", it) }
        .doFinally { _inProgress.setDistinctValue(false) }
        .subscribe({
            // The event fires before navigateUp so it is posted while this screen is still
            // current.
            onReminderArchived.call()
            navigator.navigateUp()
        }, {
            onError.value = it.mapError()
        })
        .let { add(2, it) }

    private fun deleteReminder() = remindersInteractor.deleteReminder(deviceId, reminderId)
        .doOnSubscribe { _inProgress.setDistinctValue(true) }
        .observeOn(uiScheduler)
        .doOnComplete { SLog.v(TAG, "[deleteReminder] completed") }
        .doOnError { SLog.e(TAG, "[deleteReminder] failed: %s", it) }
        .doFinally { _inProgress.setDistinctValue(false) }
        .subscribe({
            onReminderDeleted.call()
            navigator.navigateUp()
        }, {
            onError.value = it.mapError()
        })
        .let { add(3, it) }

    companion object {
        private const val TAG: String = "ReminderInfoViewModel"
    }
}
