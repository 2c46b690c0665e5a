/*
 * Loads a device's autostart settings, shows them as slider and switch items, and sends the edited
 * set back. getAutostart keys the reported settings by kind, keeps all but the alarm kind as
 * origin and fills the LiveData items. After each slider move, switch toggle or confirmed
 * duration, the item is updated and prepareAutostartData rebuilds updated, flagging dataChanged
 * when it differs from origin. save sends updated and closes the screen on success, while
 * onBackPressed asks the view to confirm when there are unsaved edits.
 */
package ru.bravania.app.feature.device.settings.autostart

import kotlin.reflect.KClass
import ru.bravania.app.feature.device.settings.autostart.item.ItemAutostartFloat
import ru.bravania.app.feature.device.settings.autostart.item.ItemAutostartInt
import ru.bravania.app.feature.device.settings.autostart.item.ItemAutostartNegativeInt
import ru.bravania.app.feature.device.settings.autostart.item.ItemEngineRunDuration
import ru.bravania.sdk.settings.domain.model.Autostart
import ru.bravania.sdk.settings.domain.model.AutostartByAlarm
import ru.bravania.sdk.settings.domain.model.AutostartByBattery
import ru.bravania.sdk.settings.domain.model.AutostartByBatteryDisabled
import ru.bravania.sdk.settings.domain.model.AutostartByBatteryEnabled
import ru.bravania.sdk.settings.domain.model.AutostartByTemperature
import ru.bravania.sdk.settings.domain.model.AutostartByTemperatureDisabled
import ru.bravania.sdk.settings.domain.model.AutostartByTemperatureEnabled
import ru.bravania.sdk.settings.domain.model.AutostartDuration
import ru.bravania.sdk.settings.domain.model.AutostartPeriodically
import ru.bravania.sdk.settings.domain.model.AutostartPeriodicallyDisabled
import ru.bravania.sdk.settings.domain.model.AutostartPeriodicallyEnabled
import ru.bravania.sdk.settings.domain.model.EngineRunDuration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.R
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.app.feature.device.settings.autostart.item.ItemAutostart
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SaveLoadResult
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.settings.domain.SettingsInteractor

private const val TAG = "SettingsAutostartViewModel"

/**
 * Keys under which the load and save subscriptions are handed to BaseViewModel.add.
 */
private const val ID_AUTOSTART_SETTINGS = 2
private const val ID_AUTOSTART_SAVE = 3

/**
 * Units per temperature slider notch; moveTo multiplies the notch difference by it.
 */
private const val TEMPERATURE_STEP = 3

/**
 * Voltage slider step; the float item rounds each moved value to one decimal.
 */
private const val VOLTAGE_STEP = 0.1f

private const val PERIODIC_STEP = 2

// Groups autostarts by their base kind
private fun toMap(autostarts: List<Autostart>): Map<KClass<out Autostart>, Autostart> {
    // The when has no else branch, so it must cover every direct subtype of Autostart; a new kind
    // fails to compile until it is keyed here.
    return autostarts.map {
        val type: KClass<out Autostart> = when (it) {
            is AutostartDuration -> AutostartDuration::class
            is AutostartByTemperature -> AutostartByTemperature::class
            is AutostartByBattery -> AutostartByBattery::class
            is AutostartPeriodically -> AutostartPeriodically::class
            is AutostartByAlarm -> AutostartByAlarm::class
        }
        // toMap keeps the last pair for a repeated key, so if the device reports two settings of
        // one kind only the later one survives.
        type to it
    }.toMap()
}

// Settings / state to UI
private fun getTemperatureValue(settings: Autostart?): ItemAutostartNegativeInt? {
    // Any other kind, or null when the device did not report temperature, yields null, and the
    // caller then hides the seeded item instead.
    return when (settings) {
        is AutostartByTemperatureDisabled -> {
            ItemAutostartNegativeInt(
                    visible = true,
                    enabled = false,
                    value = settings.temperature,
                    min = settings.min,
                    max = settings.max,
                    step = TEMPERATURE_STEP
            )
        }
        is AutostartByTemperatureEnabled -> {
            ItemAutostartNegativeInt(
                    visible = true,
                    enabled = true,
                    value = settings.temperature,
                    min = settings.min,
                    max = settings.max,
                    step = TEMPERATURE_STEP
            )
        }
        else -> null
    }
}

/**
 * Same mapping as for temperature, using voltage and the float step; null means no battery setting
 * was reported.
 */
private fun getVoltageValue(settings: Autostart?): ItemAutostartFloat? {
    return when (settings) {
        is AutostartByBatteryDisabled -> {
            ItemAutostartFloat(
                    visible = true,
                    enabled = false,
                    value = settings.voltage,
                    min = settings.min,
                    max = settings.max,
                    step = VOLTAGE_STEP
            )
        }
        is AutostartByBatteryEnabled -> {
            ItemAutostartFloat(
                    visible = true,
                    enabled = true,
                    value = settings.voltage,
                    min = settings.min,
                    max = settings.max,
                    step = VOLTAGE_STEP
            )
        }
        else -> null
    }
}

private fun getPeriodicValue(settings: Autostart?): ItemAutostartInt? {
    return when (settings) {
        is AutostartPeriodicallyDisabled -> {
            ItemAutostartInt(
                    visible = true,
                    enabled = false,
                    value = settings.periodInHours,
                    min = settings.min,
                    max = settings.max,
                    step = PERIODIC_STEP
            )
        }
        is AutostartPeriodicallyEnabled -> {
            ItemAutostartInt(
                    visible = true,
                    enabled = true,
                    value = settings.periodInHours,
                    min = settings.min,
                    max = settings.max,
                    step = PERIODIC_STEP
            )
        }
        else -> null
    }
}

/**
 * One-to-one enum mapping; the when is exhaustive, so a new EngineRunDuration constant must be
 * added here and in mapToDomain.
 */
private fun mapToView(duration: EngineRunDuration): ItemEngineRunDuration {
    return when (duration) {
        EngineRunDuration.MINUTES_10 -> ItemEngineRunDuration.MINUTES_10
        EngineRunDuration.MINUTES_20 -> ItemEngineRunDuration.MINUTES_20
        EngineRunDuration.MINUTES_30 -> ItemEngineRunDuration.MINUTES_30
        EngineRunDuration.INFINITE -> ItemEngineRunDuration.INFINITE
    }
}

// UI to domain
private fun mapToDomain(duration: ItemEngineRunDuration): EngineRunDuration {
    return when (duration) {
        ItemEngineRunDuration.MINUTES_10 -> EngineRunDuration.MINUTES_10
        ItemEngineRunDuration.MINUTES_20 -> EngineRunDuration.MINUTES_20
        ItemEngineRunDuration.MINUTES_30 -> EngineRunDuration.MINUTES_30
        ItemEngineRunDuration.INFINITE -> EngineRunDuration.INFINITE
    }
}

/**
 * Copies each element into a new set, so updated starts equal to origin without being the same set
 * object.
 */
private fun Set<Autostart>.copy(): Set<Autostart> {
    return map(Autostart::copy).toSet()
}

/**
 * Inside each branch the smart cast makes copy() resolve to that subtype's own member copy, which
 * takes precedence over this extension, so every listed subtype needs such a member.
 */
private fun Autostart.copy(): Autostart {
    return when (this) {
        is AutostartDuration -> copy()
        is AutostartByTemperatureDisabled -> copy()
        is AutostartByTemperatureEnabled -> copy()
        is AutostartByBatteryDisabled -> copy()
        is AutostartByBatteryEnabled -> copy()
        is AutostartPeriodicallyDisabled -> copy()
        is AutostartPeriodicallyEnabled -> copy()
        is AutostartByAlarm -> copy()
    }
}

class SettingsAutostartViewModel(
    private val deviceId: Long,
    private val settingsInteractor: SettingsInteractor,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    private val tag = "SettingsAutostartViewModel"

    /**
     * origin holds the settings as loaded, minus the alarm kind; updated holds what save sends and
     * is rebuilt after every edit. Both stay empty until the load succeeds.
     */
    private var origin: Set<Autostart> = setOf()
    private var updated: Set<Autostart> = setOf()

    /**
     * True when updated differs from origin; onBackPressed reads it to decide whether to ask
     * before leaving.
     */
    private val dataChangedData = MutableLiveData<Boolean>()
    private val inProgress = MutableLiveData<Boolean>()
    private val durationData = MutableLiveData<ItemEngineRunDuration>()
    /**
     * Duration picked in the chooser but not yet confirmed; durationData only takes it in
     * onDurationDoneClick.
     */
    private val currentlySelectedDurationData = MutableLiveData<ItemEngineRunDuration>()
    private val alarmsData = MutableLiveData<ItemAutostart>()
    private val temperatureData = MutableLiveData<ItemAutostartNegativeInt>()
    private val voltageData = MutableLiveData<ItemAutostartFloat>()
    private val periodicData = MutableLiveData<ItemAutostartInt>()

    val duration: LiveData<ItemEngineRunDuration> = durationData
    val currentlySelectedDuration: LiveData<ItemEngineRunDuration> = currentlySelectedDurationData
    val alarms: LiveData<ItemAutostart> = alarmsData
    val temperature: LiveData<ItemAutostartNegativeInt> = temperatureData
    val voltage: LiveData<ItemAutostartFloat> = voltageData
    val periodic: LiveData<ItemAutostartInt> = periodicData

    val progress: LiveData<Boolean> = inProgress
    val dataChanged: LiveData<Boolean> = dataChangedData
    /**
     * Load and save outcomes for the view; onSettingsNotSaved asks the view to confirm leaving
     * with unsaved edits.
     */
    val command: SingleLiveEvent<SaveLoadResult> = SingleLiveEvent()
    val onSettingsNotSaved: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * Seeds every item as visible, disabled and zeroed before loading; the load callbacks copy
     * these values and the edit handlers unwrap them with !!, so the seeding must run before
     * getAutostart.
     */
    init {
        dataChangedData.value = false
        inProgress.value = false
        durationData.value = ItemEngineRunDuration.MINUTES_10
        currentlySelectedDurationData.value = durationData.value
        alarmsData.value = ItemAutostart(true)
        temperatureData.value = ItemAutostartNegativeInt(true, false, 0, 0, 0, TEMPERATURE_STEP)
        voltageData.value = ItemAutostartFloat(true, false, 0f, 0f, 0f, VOLTAGE_STEP)
        periodicData.value = ItemAutostartInt(true, false, 0, 0, 0, PERIODIC_STEP)

        getAutostart(deviceId)
    }

    private fun getAutostart(deviceId: Long) {
        // Logs, maps the list by kind before observeOn, then delivers results on uiScheduler;
        // progress is raised at subscription and cleared by doFinally after success or error.
        val disposable = settingsInteractor.getAutostarts(deviceId)
            .doOnSubscribe {
                SLog.d(
                    tag,
                    "[getAutostart] subscribed: %s",
                    deviceId
                )
            }
            .map { toMap(it) }
            .observeOn(uiScheduler)
            .doOnSubscribe { inProgress.setDistinctValue(true) }
            .doFinally { inProgress.setDistinctValue(false) }
            .subscribe(
                { data ->
                    SLog.d(
                        tag,
                        "[getAutostart] succeed[%s]: %s",
                        deviceId,
                        data
                    )
                    // The alarm kind is left out, so it never enters updated and save never sends
                    // it; it only controls the alarm row's visibility.
                    origin = data.values
                        .filter { it !is AutostartByAlarm }
                        .toSet()
                    // updated starts equal to origin, so dataChanged stays false until an edit.
                    updated = origin.copy()

                    // A missing duration entry falls back to MINUTES_10, and the pending selection
                    // is reset to match.
                    durationData.value = mapToView(
                        (data[AutostartDuration::class] as? AutostartDuration)?.duration
                            ?: EngineRunDuration.MINUTES_10
                    )
                    currentlySelectedDurationData.value = durationData.value
                    // Keeps the seeded item and only sets visible, true when the device reported
                    // an alarm autostart.
                    alarmsData.value = alarms.value?.copy(data.containsKey(AutostartByAlarm::class))
                    // Without a temperature setting, copy(false) sets visible to false on the
                    // current item, hiding the slider but keeping its numbers; voltage and
                    // periodic below work the same way.
                    temperatureData.value = getTemperatureValue(data[AutostartByTemperature::class])
                        ?: temperature.value?.copy(false)
                    voltageData.value = getVoltageValue(data[AutostartByBattery::class])
                        ?: voltage.value?.copy(false)
                    periodicData.value = getPeriodicValue(data[AutostartPeriodically::class])
                        ?: periodic.value?.copy(false)
                },
                {
                    SLog.e(
                        tag,
                        "[getAutostart] failed[%s]: %s",
                        deviceId,
                        it
                    )
                    // On failure the seeded items stay and origin stays empty, so later edits
                    // rebuild an empty set and dataChanged remains false.
                    command.value = SaveLoadResult.Error(R.string.error_load_msg)
                }
            )
        add(ID_AUTOSTART_SETTINGS, disposable)
    }

    /**
     * Sends updated as varargs; before any edit this is the loaded set unchanged. On success the
     * screen closes; on error it stays open with the edits intact.
     */
    fun save() {
        val disposable = settingsInteractor
            .setAutostarts(deviceId, *updated.toTypedArray())
            .observeOn(uiScheduler)
            .doOnSubscribe { inProgress.setDistinctValue(true) }
            .doFinally { inProgress.setDistinctValue(false) }
            .subscribe(
                {
                    SLog.d(
                        tag,
                        "[save] completed[%s]",
                        deviceId
                    )
                    command.value = SaveLoadResult.Success
                    navigator.navigateUp()
                },
                {
                    SLog.e(
                        tag,
                        "[save] failed[%s]: %s",
                        deviceId,
                        it
                    )
                    command.value = SaveLoadResult.Error(R.string.error_save_msg)
                }
            )
        add(ID_AUTOSTART_SAVE, disposable)
    }

    /**
     * Rebuilds updated from the current items and refreshes dataChanged; every edit handler calls
     * it after changing its item. The !! rely on init having seeded each item.
     */
    private fun prepareAutostartData() {
        // A local is not in scope inside its own initializer, so duration.value here still reads
        // the LiveData property; the same holds for temperature, voltage and periodic below.
        val duration = AutostartDuration(
            mapToDomain(duration.value!!)
        )
        val temperature = temperature.value!!.run {
            // The enabled flag picks the Enabled or Disabled subtype; value, min and max are
            // passed positionally in that order.
            if (enabled) {
                AutostartByTemperatureEnabled(
                    value,
                    min,
                    max
                )
            } else {
                AutostartByTemperatureDisabled(
                    value,
                    min,
                    max
                )
            }
        }
        val voltage = voltage.value!!.run {
            if (enabled) {
                AutostartByBatteryEnabled(
                    value,
                    min,
                    max
                )
            } else {
                AutostartByBatteryDisabled(
                    value,
                    min,
                    max
                )
            }
        }
        val periodic = periodic.value!!.run {
            if (enabled) {
                AutostartPeriodicallyEnabled(
                    value,
                    min,
                    max
                )
            } else {
                AutostartPeriodicallyDisabled(
                    value,
                    min,
                    max
                )
            }
        }

        // Only the kinds of settings the device reported are sent back
        val set = mutableSetOf<Autostart>()
        // A kind missing from origin is left out even though its item holds seeded values; with no
        // battery setting loaded, the voltage item is never sent.
        if (origin.any { it is AutostartDuration }) {
            set.add(duration)
        }
        if (origin.any { it is AutostartByTemperature }) {
            set.add(temperature)
        }
        if (origin.any { it is AutostartByBattery }) {
            set.add(voltage)
        }
        if (origin.any { it is AutostartPeriodically }) {
            set.add(periodic)
        }
        updated = set
        dataChangedData.value = updated != origin
    }

    /**
     * seekBar and fromUser are not read; progress is the notch index. Example: min -30, value -15,
     * step 3 gives progress 5; moving to 7 sets value -9 and rebuilds updated.
     */
    fun onTemperatureValueChanged(seekBar: Any, progress: Int, fromUser: Boolean) {
        SLog.w(
            tag,
            "[onTemperatureValueChanged] progress: %s",
            progress
        )
        temperature.value?.let { oldValue ->
            if (oldValue.progress != progress) {
                temperatureData.value = oldValue.moveTo(progress)

                prepareAutostartData()
            }
        }
    }

    fun onVoltageValueChanged(seekBar: Any, progress: Int, fromUser: Boolean) {
        SLog.w(
            tag,
            "[onVoltageValueChanged] progress: %s",
            progress
        )
        // Example: min 11.0, value 12.3, step 0.1 gives progress 13; moving to 15 gives 12.5 after
        // rounding to one decimal.
        voltage.value?.let { oldValue ->
            if (oldValue.progress != progress) {
                val newValue = oldValue.moveTo(progress)
                SLog.v(
                    tag,
                    "[onVoltageValueChanged] newValue: %s",
                    newValue
                )
                voltageData.value = newValue

                prepareAutostartData()
            }
        }
    }

    fun onPeriodicValueChanged(seekBar: Any, progress: Int, fromUser: Boolean) {
        SLog.w(
            tag,
            "[onPeriodicValueChanged] progress: %s",
            progress
        )
        // Example: min 2, value 4, step 2 gives progress 1; moving to 3 sets periodInHours to 8.
        periodic.value?.let { oldValue ->
            if (oldValue.progress != progress) {
                periodicData.value = oldValue.moveTo(progress)

                prepareAutostartData()
            }
        }
    }

    /**
     * The four duration clicks only change the pending choice; nothing reaches updated until
     * onDurationDoneClick.
     */
    fun onTenMinutesClick() {
        currentlySelectedDurationData.value =
            ItemEngineRunDuration.MINUTES_10
    }

    fun onTwentyMinutesClick() {
        currentlySelectedDurationData.value =
            ItemEngineRunDuration.MINUTES_20
    }

    fun onThirtyMinutesClick() {
        currentlySelectedDurationData.value =
            ItemEngineRunDuration.MINUTES_30
    }

    fun onInfiniteMinutesClick() {
        currentlySelectedDurationData.value =
            ItemEngineRunDuration.INFINITE
    }

    /**
     * Commits the pending duration, then rebuilds updated so dataChanged reflects it.
     */
    fun onDurationDoneClick() {
        durationData.value = currentlySelectedDurationData.value
        prepareAutostartData()
    }

    /**
     * Flipping enabled makes prepareAutostartData switch between the Enabled and Disabled
     * temperature subtype; the voltage and periodic toggles below work the same way.
     */
    fun onTemperatureClick() {
        temperatureData.value = temperature.value!!.run {
            copy(enabled = !enabled)
        }

        prepareAutostartData()
    }

    fun onVoltageClick() {
        voltageData.value = voltage.value!!.run {
            copy(enabled = !enabled)
        }

        prepareAutostartData()
    }

    fun onPeriodicClick() {
        periodicData.value = periodic.value!!.run {
            copy(enabled = !enabled)
        }

        prepareAutostartData()
    }

    /**
     * Alarm settings are edited on their own screen; this view model keeps no alarm state to send.
     */
    fun onAlarmClick() {
        navigator.navigateToAlarmSettings(deviceId)
    }

    /**
     * Unsaved edits raise onSettingsNotSaved for the view to confirm; otherwise the screen closes
     * at once.
     */
    fun onBackPressed() {
        if (dataChanged.value == true) {
            onSettingsNotSaved.call()
        } else {
            navigator.navigateUp()
        }
    }

    /**
     * Leaves without calling save, so pending edits are not sent.
     */
    fun onRestoreSettings() {
        navigator.navigateUp()
    }

}
