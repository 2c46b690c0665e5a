/*
 * Backs a sensor-settings screen: it loads a device's sensor thresholds, exposes the three kinds
 * as ItemSensor (min, max, value) LiveData, tracks slider edits and saves them back. Loading fills
 * origin and a copy in updated. Each slider handler changes its LiveData and calls
 * prepareSensorsData, which rebuilds updated from all three sliders and sets dataChanged by
 * comparing with origin. save sends updated and goes up on success, and onBackPressed raises the
 * save dialog only while dataChanged is true. inProgress is true while a load or save runs.
 */
package ru.bravania.app.feature.device.settings.sensors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.app.R
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SaveLoadResult
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.settings.domain.model.Sensor
import ru.bravania.sdk.settings.domain.model.SensorShockHigh
import ru.bravania.sdk.settings.domain.model.SensorShockLow
import ru.bravania.sdk.settings.domain.model.SensorTilt

class SettingsSensorsViewModel constructor(
    private val deviceId: Long,
    private val settingsInteractor: SettingsInteractor,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {
    /**
     * origin holds the sensors as loaded and is the baseline for dataChanged. updated is what save
     * sends; it starts as a copy of origin, so saving without edits resends the loaded values.
     */
    private var origin: Set<Sensor> = setOf()
    private var updated: Set<Sensor> = setOf()

    val inProgress = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Each slider starts at 0 within 0..14 until the load fills it; prepareSensorsData relies on
     * these three never being null.
     */
    private val weakSensorData = MutableLiveData<ItemSensor>().apply {
        value = ItemSensor(DEFAULT_MIN, DEFAULT_MAX, DEFAULT_MIN)
    }
    private val shockSensorData = MutableLiveData<ItemSensor>().apply {
        value = ItemSensor(DEFAULT_MIN, DEFAULT_MAX, DEFAULT_MIN)
    }
    private val tiltSensorData = MutableLiveData<ItemSensor>().apply {
        value = ItemSensor(DEFAULT_MIN, DEFAULT_MAX, DEFAULT_MIN)
    }
    private val dataChangedData = MutableLiveData<Boolean>().apply {
        value = false
    }

    val weakSensor: LiveData<ItemSensor> = weakSensorData
    val shockSensor: LiveData<ItemSensor> = shockSensorData
    val tiltSensor: LiveData<ItemSensor> = tiltSensorData
    val dataChanged: LiveData<Boolean> = dataChangedData

    val command: SingleLiveEvent<SaveLoadResult> = SingleLiveEvent()
    val saveItemsDialog = SingleLiveEvent<Unit>()

    init {
        getSensors()
    }

    /**
     * Runs once from init. On failure the sliders keep their defaults and an error message is
     * posted through command.
     */
    private fun getSensors() {
        add(
            ID_SENSOR_SETTINGS, settingsInteractor.getSensors(deviceId)
                .observeOn(uiScheduler)
                .doOnSubscribe { inProgress.value = true }
                .doFinally { inProgress.value = false }
                .subscribe(
                    { sensors ->
                        SLog.d(TAG, "[getSensors] succeed[%s]: %s", deviceId, sensors)
                        origin = sensors.toSet()
                        updated = origin.copy()
                        // Only the types present in the list update their slider. A missing type
                        // keeps its default, and since origin then lacks it, the first edit marks
                        // the data as changed.
                        sensors.forEach { sensor ->
                            when (sensor) {
                                is SensorShockHigh -> shockSensorData.value =
                                    ItemSensor(sensor.min, sensor.max, sensor.value)
                                is SensorShockLow -> weakSensorData.value =
                                    ItemSensor(sensor.min, sensor.max, sensor.value)
                                is SensorTilt -> tiltSensorData.value =
                                    ItemSensor(sensor.min, sensor.max, sensor.value)
                            }
                        }
                    },
                    { error ->
                        SLog.e(TAG, "[getSensors] failed[%s]: %s", deviceId, error)
                        command.value = SaveLoadResult.Error(R.string.error_load_msg)
                    }
                )
        )
    }

    @Suppress("UNUSED_PARAMETER")
    fun onWeakSensorValueChanged(seekBar: Any, progress: Int, fromUser: Boolean) {
        SLog.w(TAG, "[onWeakSensorValueChanged] progress: %s", progress)
        // Together with the shock handler, this keeps the shock value at or below the weak value.
        // For example, with weak 8 and shock 6, moving weak to 4 sets shock to 4 as well.
        weakSensorData.value?.takeIf { it.value != progress }
            ?.let {
                weakSensorData.value = it.copy(value = progress)
                prepareSensorsData()
            }
        // Runs after the weak update, so when both change, prepareSensorsData runs twice and the
        // second pass sees both new values.
        shockSensorData.value?.takeIf { it.value > progress }
            ?.let {
                shockSensorData.value = it.copy(value = progress)
                prepareSensorsData()
            }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onShockSensorValueChanged(seekBar: Any, progress: Int, fromUser: Boolean) {
        SLog.w(TAG, "[onShockSensorValueChanged] progress: %s", progress)
        shockSensorData.value?.takeIf { it.value != progress }
            ?.let {
                shockSensorData.value = it.copy(value = progress)
                prepareSensorsData()
            }
        // Mirrors the weak handler: with weak 5, moving shock from 4 to 9 raises weak to 9.
        weakSensorData.value?.takeIf { it.value < progress }
            ?.let {
                weakSensorData.value = it.copy(value = progress)
                prepareSensorsData()
            }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onTiltSensorValueChanged(seekBar: Any, progress: Int, fromUser: Boolean) {
        SLog.w(TAG, "[onTiltSensorValueChanged] progress: %s", progress)
        // Tilt moves independently of the other two sliders.
        tiltSensorData.value?.takeIf { it.value != progress }
            ?.let {
                tiltSensorData.value = it.copy(value = progress)
                prepareSensorsData()
            }
    }

    /**
     * On success it posts Success and leaves the screen; on failure it posts an error and stays,
     * with the edits still held in updated.
     */
    fun save() {
        add(
            ID_SENSOR_SAVE, settingsInteractor.setSensors(deviceId, *(updated.toTypedArray()))
                .observeOn(uiScheduler)
                .doOnSubscribe { inProgress.value = true }
                .doFinally { inProgress.value = false }
                .subscribe(
                    {
                        SLog.d(TAG, "[save] completed[%s]", deviceId)
                        command.value = SaveLoadResult.Success
                        navigator.navigateUp()
                    },
                    { error ->
                        SLog.e(TAG, "[save] failed[%s]: %s", deviceId, error)
                        command.value = SaveLoadResult.Error(R.string.error_save_msg)
                    }
                )
        )
    }

    /**
     * Leaves the screen without saving, dropping the edits.
     */
    fun onRestoreItems() {
        navigator.navigateUp()
    }

    fun onBackPressed() {
        if (dataChangedData.value == true) saveItemsDialog.call()
        else navigator.navigateUp()
    }

    /**
     * The ItemSensor fields are passed in value, min, max order to match the Sensor constructors.
     * dataChanged is recomputed on every call by comparing the whole set with origin, so it can go
     * back to false.
     */
    private fun prepareSensorsData() {
        updated = setOf(
            SensorShockHigh(
                shockSensor.value!!.value,
                shockSensor.value!!.min,
                shockSensor.value!!.max
            ),
            SensorShockLow(
                weakSensor.value!!.value,
                weakSensor.value!!.min,
                weakSensor.value!!.max
            ),
            SensorTilt(
                tiltSensor.value!!.value,
                tiltSensor.value!!.min,
                tiltSensor.value!!.max
            )
        )

        val isChanged = updated != origin
        dataChangedData.value = isChanged
    }
}

private const val TAG = "SettingsSensorsViewModel"

/**
 * Placeholder range and value shown before the load completes.
 */
private const val DEFAULT_MIN = 0
private const val DEFAULT_MAX = 14

/**
 * Keys under which the load and save subscriptions are passed to add.
 */
private const val ID_SENSOR_SETTINGS = 1
private const val ID_SENSOR_SAVE = 2

// Builds a new set holding a copy of every sensor.
private fun Set<Sensor>.copy(): Set<Sensor> = map { it.copy() }.toSet()

/**
 * The when has no else branch, so Sensor has exactly these three subtypes. Each branch is smart
 * cast and calls that subtype's own copy, not this function.
 */
private fun Sensor.copy(): Sensor {
    return when (this) {
        is SensorShockLow -> copy()
        is SensorShockHigh -> copy()
        is SensorTilt -> copy()
    }
}
