/*
 * Turns a device's push-notification settings, together with the device's supported features and
 * app feature flags, into a list of toggle items, and saves the user's edits back. onResume starts
 * getPushConfig, which builds the list with getNotifications and stores a snapshot in origin.
 * Clicks then replace notificationsList with changed copies, and updateData compares the current
 * items with origin to drive dataChanged and the select-all/deselect-all mode. save rebuilds a
 * PushConfig from the current list through createPushConfig and getPushConfigById. onBackPressed
 * uses dataChanged to choose between the save dialog and leaving the screen.
 */
package ru.bravania.app.feature.device.settings.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.AppConfig
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SaveLoadResult
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Features
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.settings.domain.model.PushConfig

private const val TAG = "NotificationsViewModel"

/**
 * deviceId picks whose configuration is loaded and saved. Results are observed on uiScheduler, so
 * every LiveData here is set with value rather than posted.
 */
internal class NotificationsViewModel(
    private val stringNameProvider: StringNameProvider,
    private val appConfig: AppConfig,
    private val deviceFeatureNavigator: DeviceFeatureNavigator,
    private val deviceId: Long,
    private val settingsInteractor: SettingsInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Starts as an empty list, not null. Before the first load, getPushConfigById therefore
     * returns false for every id, and selectAll and deselectAll change nothing.
     */
    private val notificationsList = MutableLiveData<List<ItemNotification>>().apply { value =
        listOf()
    }
    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    private val dataChangedInternal = MutableLiveData<Boolean>().apply { value = false }
    private val inSelectAllModeInternal = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Snapshot from the last successful load. It is the baseline for dataChanged and the source of
     * the saved value for disabled items.
     */
    private var origin = setOf<ItemNotification>()
    /**
     * Rebuilt by updateData from the current list. Because both values are sets, comparing them
     * with origin ignores item order.
     */
    private var updated = setOf<ItemNotification>()

    val notifications: LiveData<List<ItemNotification>> = notificationsList
    val inProgress: LiveData<Boolean> = inProgressInternal
    val dataChanged: LiveData<Boolean> = dataChangedInternal
    val inSelectAllMode: LiveData<Boolean> = inSelectAllModeInternal
    val command: SingleLiveEvent<SaveLoadResult> = SingleLiveEvent()
    /**
     * Fires when back is pressed while there are unsaved edits.
     */
    val saveItemsDialog: SingleLiveEvent<Unit> = SingleLiveEvent()
    /**
     * Carries the name of a disabled item the user tapped.
     */
    val onDisabledItemClick: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * The config is reloaded on every resume, so unsaved edits are replaced and origin is reset to
     * the freshly loaded values.
     */
    fun onResume() {
        SLog.v(TAG, "[onResume] no args")
        getPushConfig()
    }

    private fun getPushConfig() {
        add(
            ID_GET_PUSH_CONFIG,
            settingsInteractor
                .getPushConfig(deviceId = deviceId)
                .concatMapSingle {
                    // For each emitted push config, the device is fetched and paired with its
                    // supportedFeatures. concatMap handles emissions one at a time and in order,
                    // and each emission rebuilds the whole list.
                    deviceInteractor.getDevice(deviceId)
                        .map { device -> Pair(it, device.supportedFeatures) }
                }
                .observeOn(uiScheduler)
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .doOnNext { SLog.d(TAG, "[getPushConfig] succeed[%s]: %s", deviceId, it) }
                .doOnError { SLog.e(TAG, "[getPushConfig] failed[%s]: %s", deviceId, it) }
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .subscribe(
                {
                    val listNotifications = getNotifications(it.first, it.second)
                    notificationsList.value = listNotifications
                    origin = listNotifications.toSet()
                    // updated gets its own copies so that later reassignments of the list do not
                    // share instances with the baseline.
                    updated = origin.copy()
                    // if there is any unchecked then show select all
                    inSelectAllModeInternal.value = origin.find { !it.isChecked } != null
                },
                { command.value = SaveLoadResult.Error(R.string.error_load_data_msg) }
                )
        )
    }

    /**
     * The first 13 items are always present, in this fixed order. reed needs only the device
     * feature. Parking pay, reminders and geofences each need both the device feature and the
     * matching app config flag. For example, reed=true and geofences=true with
     * geofencesEnabled=false give 14 items.
     */
    private fun getNotifications(
        pushConfig: PushConfig,
        features: Features
    ) = listOfNotNull(
        ItemNotification(id = ALARM_PUSH_ID, name = stringNameProvider.alarm, isChecked = pushConfig.alarm),
        ItemNotification(id = ARBOFF_PUSH_ID, name = stringNameProvider.arbOff, isChecked = pushConfig.arbOff),
        ItemNotification(id = ARBON_PUSH_ID, name = stringNameProvider.arbOn, isChecked = pushConfig.arbOn),
        ItemNotification(id = ARMOFF_PUSH_ID, name = stringNameProvider.armOff, isChecked = pushConfig.armOff),
        ItemNotification(id = ARMON_PUSH_ID, name = stringNameProvider.armOn, isChecked = pushConfig.armOn),
        ItemNotification(
            id = BALANCE_PUSH_ID,
            name = stringNameProvider.balance,
            isChecked = pushConfig.balance
        ),
        ItemNotification(id = COMMON_PUSH_ID, name = stringNameProvider.common, isChecked = pushConfig.common),
        ItemNotification(
            id = IGNOFF_PUSH_ID,
            name = stringNameProvider.ignOff,
            isChecked = pushConfig.ignOff
        ),
        ItemNotification(id = IGNON_PUSH_ID, name = stringNameProvider.ignOn, isChecked = pushConfig.ignOn),
        ItemNotification(
            id = OUTOFF_PUSH_ID,
            name = stringNameProvider.outOff,
            isChecked = pushConfig.outOff
        ),
        ItemNotification(id = OUTON_PUSH_ID, name = stringNameProvider.outOn, isChecked = pushConfig.outOn),
        ItemNotification(
            id = SMART_PUSH_ID,
            name = stringNameProvider.smartPush,
            isChecked = pushConfig.smartPush
        ),
        ItemNotification(
            id = CONTROL_CHANNEL_ID,
            name = stringNameProvider.controlChannel,
            isChecked = pushConfig.controlChannel
        ),
        if (features.reed) ItemNotification(
            id = REED_ID,
            name = stringNameProvider.reed,
            isChecked = pushConfig.reed
        ) else null,
        if (features.parkingPay && appConfig.featuresConfig.parkingPayEnabled)
            ItemNotification(
                id = PARKING_PAY,
                name = stringNameProvider.parkingPay,
                isChecked = pushConfig.parkingPay
            )
        else null,
        if (features.reminders && appConfig.featuresConfig.remindersEnabled)
            ItemNotification(
                id = REMINDERS,
                name = stringNameProvider.reminders,
                isChecked = pushConfig.reminders
            )
        else null,
        if (features.geofences && appConfig.featuresConfig.geofencesEnabled)
            ItemNotification(
                id = GEOFENCES_ID,
                name = stringNameProvider.geofences,
                isChecked = pushConfig.geofences
            )
        else null
    )

    /**
     * In select-all mode every enabled item becomes checked, and disabled items become unchecked
     * because isChecked takes isEnabled. updateData then recomputes the mode, so once all enabled
     * items are checked the next click deselects everything.
     */
    fun selectDeselectClick() {
        if (inSelectAllMode.value == true) selectAll(notificationsList) else deselectAll(
            notificationsList
        )
        updateData()
    }

    private fun selectAll(liveData: MutableLiveData<List<ItemNotification>>) {
        liveData.value?.let { value ->
            val newList = value.map { item ->
                item.copy(isChecked = item.isEnabled)
            }
            // The list is assigned only when something differs, so observers are not notified for
            // a click that changes nothing.
            if (value != newList) liveData.value = newList
        }
    }

    private fun deselectAll(liveData: MutableLiveData<List<ItemNotification>>) {
        liveData.value?.let { value ->
            val newList = value.map { item ->
                item.copy(isChecked = false)
            }
            if (value != newList) liveData.value = newList
        }
    }

    /**
     * Items left out of the list by getNotifications are not found by getPushConfigById, so their
     * flags are sent as false.
     */
    private fun createPushConfig() = PushConfig(
        alarm = getPushConfigById(ALARM_PUSH_ID),
        arbOff = getPushConfigById(ARBOFF_PUSH_ID),
        arbOn = getPushConfigById(ARBON_PUSH_ID),
        armOff = getPushConfigById(ARMOFF_PUSH_ID),
        armOn = getPushConfigById(ARMON_PUSH_ID),
        balance = getPushConfigById(BALANCE_PUSH_ID),
        common = getPushConfigById(COMMON_PUSH_ID),
        ignOff = getPushConfigById(IGNOFF_PUSH_ID),
        ignOn = getPushConfigById(IGNON_PUSH_ID),
        outOff = getPushConfigById(OUTOFF_PUSH_ID),
        outOn = getPushConfigById(OUTON_PUSH_ID),
        smartPush = getPushConfigById(SMART_PUSH_ID),
        controlChannel = getPushConfigById(CONTROL_CHANNEL_ID),
        reed = getPushConfigById(REED_ID),
        parkingPay = getPushConfigById(PARKING_PAY),
        reminders = getPushConfigById(REMINDERS),
        geofences = getPushConfigById(GEOFENCES_ID)
    )

    /**
     * setPushConfig is treated as a completable call. On success the screen reports Success and
     * navigates up. On failure it stays open with the app-level save error string.
     */
    fun save() {
        add(
            ID_NOTIFICATION_SAVE,
            settingsInteractor
                .setPushConfig(deviceId, createPushConfig())
                .observeOn(uiScheduler)
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .doOnComplete { SLog.d(TAG, "[save] completed[%s]", deviceId) }
                .doOnError { SLog.e(TAG, "[save] failed[%s]: %s", deviceId, it) }
                .subscribe(
                {
                    command.value = SaveLoadResult.Success
                    deviceFeatureNavigator.navigateUp()
                },
                { command.value = SaveLoadResult.Error(ru.bravania.app.R.string.error_save_msg) }
                )
        )
    }

    /**
     * An enabled item reports its current check state. A disabled item reports the value it had in
     * origin, and only falls back to its current state when origin has no item with that id. For
     * example, if reed was true when loaded and was later disabled (which forces it to unchecked),
     * it still saves as true.
     */
    private fun getPushConfigById(id: Int): Boolean {
        notificationsList.value?.forEach {
            SLog.v(TAG, "[getPushConfigById] item: %s", it)
            if (it.id == id) {
                return if (it.isEnabled)
                    it.isChecked
                else
                    origin.find { origin -> origin.id == it.id }?.isChecked ?: it.isChecked
            }
        }
        return false
    }

    /**
     * A tap on a disabled item only emits its name and returns before the list or the change state
     * is touched.
     */
    fun onItemClick(item: ItemNotification) {
        if (!item.isEnabled) {
            SLog.v(TAG, "[onItemClick] item: %s", item)
            onDisabledItemClick.value = item.name
            return
        }
        notificationsList.value?.let { list ->
            val newList = list.map {
                if (item.id == it.id) {
                    // The new state comes from the clicked item's isChecked, not from the list
                    // entry's.
                    it.copy(isChecked = !item.isChecked)
                } else it
            }
            if (list != newList) notificationsList.value = newList
        }
        updateData()
    }

    /**
     * Select-all mode here counts only enabled unchecked items, so disabled items never keep the
     * button in select-all mode.
     */
    private fun updateData() {
        val curList = notificationsList.value ?: listOf()
        updated = curList.toSet()
        // if there is any unchecked enabled item then show select all
        inSelectAllModeInternal.value = curList.find { !it.isChecked && it.isEnabled } != null
        // Toggling an item and toggling it back makes this false again, because the sets become
        // equal to origin.
        dataChangedInternal.value = updated != origin
    }

    /**
     * When there are edits, the dialog decides what happens next; otherwise the screen closes
     * straight away.
     */
    fun onBackPressed() {
        if (dataChanged.value == true) {
            saveItemsDialog.call()
            return
        }
        deviceFeatureNavigator.navigateUp()
    }

    /**
     * Leaves without saving, which discards the edits in the list.
     */
    fun onRestoreItems() {
        deviceFeatureNavigator.navigateUp()
    }

    /**
     * Forces the item unchecked and disabled, but does not call updateData, so dataChanged and the
     * select-all mode keep their old values until the next click.
     */
    fun disableNotificationItem(id: Int) {
        SLog.v(TAG, "[disableNotificationItem] itemId: %s", id)
        notificationsList.value?.let { list ->
            val newList = list.map {
                if (id == it.id) {
                    it.copy(isChecked = false, isEnabled = false)
                } else it
            }
            if (list != newList) notificationsList.value = newList
        }
    }
}

/**
 * These ids link the items built in getNotifications to the fields read in createPushConfig. Each
 * must be unique, or getPushConfigById would return the first matching item for both fields.
 */
private const val ALARM_PUSH_ID = 0
private const val ARBOFF_PUSH_ID = 1
private const val ARBON_PUSH_ID = 2
private const val ARMON_PUSH_ID = 3
private const val ARMOFF_PUSH_ID = 4
private const val BALANCE_PUSH_ID = 5
private const val COMMON_PUSH_ID = 6
private const val IGNOFF_PUSH_ID = 7
private const val IGNON_PUSH_ID = 8
private const val OUTOFF_PUSH_ID = 9
private const val OUTON_PUSH_ID = 10
private const val SMART_PUSH_ID = 11
private const val CONTROL_CHANNEL_ID = 12
private const val REED_ID = 13
private const val PARKING_PAY = 14
private const val REMINDERS = 15
private const val GEOFENCES_ID = 16

/**
 * Keys under which the load and save subscriptions are registered with add.
 */
private const val ID_GET_PUSH_CONFIG = 1
private const val ID_NOTIFICATION_SAVE = 2


// Returns a set made of copies of every item
internal fun Set<ItemNotification>.copy(): Set<ItemNotification> =
    map { it.copy() }.toSet()
