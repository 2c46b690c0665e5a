/*
 * Exposes a device's speed-limit settings to the picker dialogs and saves changes made in them.
 * When the device state reports a newly selected device, the current units and stored limits are
 * combined into a display model, speedLimit, whose picker positions step by 5 km/h or 1 mph. A
 * shared device's pipeline emits nothing. The dialogs push picker moves through the value-changed
 * handlers, and onDoneClick writes one limit in km/h through SettingsInteractor, then rebuilds
 * speedLimit from what was written. inProgress is true while a write runs.
 */
package ru.bravania.app.feature.device.speedlimit

import kotlin.math.roundToInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.combineLatest
import ru.bravania.app.device.UnitType
import ru.bravania.app.device.UnitsMapper
import ru.bravania.app.feature.device.map.model.SpeedLimit
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Shared
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.settings.domain.SettingsInteractor

private const val TAG = "SpeedLimitViewModel"

/**
 * Keys passed with each subscription to the base class's add. The five values run from 1 to 5 and
 * are distinct.
 */
private const val ID_GET_DEVICE_ID = 1
private const val ID_SET_OVERSPEED = ID_GET_DEVICE_ID + 1
private const val ID_SET_SPEED_ABOVE_AVG = ID_SET_OVERSPEED + 1
private const val ID_OBSERVE_SPEED_LIMITS = ID_SET_SPEED_ABOVE_AVG + 1
private const val ID_UPDATE_SPEED_LIMITS = ID_OBSERVE_SPEED_LIMITS + 1

// Границы Изменения параметров ограничений скорости
private const val MIN_SPEED_VALUE_KMH = 1
private const val MAX_SPEED_VALUE_KMH = 50
private const val MIN_SPEED_VALUE_MH = 1
private const val MAX_SPEED_VALUE_MH = 155
private const val SPEED_STEP_KMH = 5
private const val SPEED_STEP_MH = 1
private const val VALUE_SPEED_ABOVE_AVG_DEFAULT = 60
private const val VALUE_OVERSPEED_DEFAULT = 90

private const val KMH_ROUND_VALUE = 5

/**
 * Rounds to the nearest multiple of num, with ties going up as roundToInt does. For example, 62.0
 * with 5 gives 12.4, then 12, then 60, and 67.5 gives 13.5, then 14, then 70.
 */
private fun Double.roundToMultipleOf(num: Int): Int {
    return ((this) / num).roundToInt() * num
}

class SpeedLimitViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    companion object {
        /**
         * Defaults in km/h, used when the stored limit has no value.
         */
        private const val DEF_OVERSPEED_KMH: Int = 90
        private const val DEF_SPEED_ABOVE_AVG_KMH: Int = 60

        /**
         * Multiplier from km/h to mph; dividing by it converts back, e.g. 40 / 0.62137119 = 64.37,
         * which rounds to 64 km/h.
         */
        private const val KM_TO_MILES = 0.62137119

        /**
         * Picker bounds counted in picker positions. For km a position is worth KM_MIN (5) km/h,
         * so 50 means 250 km/h; for miles a position is worth MILES_MIN (1) mph.
         */
        private val KM_MAX = 50
        private val KM_MIN = 5
        private val MILES_MAX = 155
        private val MILES_MIN = 1
    }

    private val speedLimitInternal: MutableLiveData<SpeedLimit> = MutableLiveData()
    /**
     * Starts as false, so the block stays hidden until a first model is applied.
     */
    private val speedLimitVisibleInternal: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    private val measureUnitsInternal: MutableLiveData<UnitType> = MutableLiveData()

    /**
     * Pending picker values, kept until onDoneClick. For km they hold the picker position and for
     * miles a km/h number, so multiplying by 5 or 1 in the setters yields km/h either way.
     */
    private val speedAboveAvgInternal: MutableLiveData<Int> = MutableLiveData()
    private val overSpeedInternal: MutableLiveData<Int> = MutableLiveData()
    private val inProgressInternal: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Stays null until the first StateSelected arrives, and onDoneClick saves nothing while it is
     * null.
     */
    private var deviceId: Long? = null

    val speedLimitVisible: LiveData<Boolean> = speedLimitVisibleInternal
    val speedLimit: LiveData<SpeedLimit> = speedLimitInternal
    val inProgress: LiveData<Boolean> = inProgressInternal

    val closeDialog: SingleLiveEvent<Unit> = SingleLiveEvent()

    init {
        observeDeviceState()
    }

    /**
     * Starts one limits subscription per distinct selected device id. Other states are dropped,
     * and a repeat of the same id does not restart the subscription.
     */
    private fun observeDeviceState() {
        deviceInteractor.state
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .map { it.device }
            .distinctUntilChanged(
                { d1, d2 -> d1.id == d2.id }
            )
            .observeOn(uiScheduler)
            .subscribe { device ->
                observeSpeedLimits(device.id, device.shared == Shared.TRUE)
                deviceId = device.id
            }
            .run { add(ID_GET_DEVICE_ID, this) }
    }

    /**
     * Emits the one-shot read first and, once it completes, the change stream, so a subscriber
     * gets the current value before any updates. observeLimits works the same way for limits.
     */
    private fun observeUnits(deviceId: Long) = settingsInteractor.getUnits(deviceId).toFlowable()
        .concatWith(settingsInteractor.observeUnits(deviceId))

    private fun observeLimits(deviceId: Long) = settingsInteractor.getSpeedLimits(deviceId).toFlowable()
        .concatWith(settingsInteractor.observeSpeedLimits(deviceId))

    private fun observeSpeedLimits(deviceId: Long, shared: Boolean) {
        fun reset() {
            speedLimitVisibleInternal.setDistinctValue(false)
        }

        // Pairs the latest units with the latest limits. reset hides the block on each subscribe,
        // and for a shared device the filter drops every pair, so the block stays hidden. Equal
        // consecutive pairs are skipped, the model is built before observeOn, and it is applied on
        // uiScheduler, where the block is shown.
        observeUnits(deviceId)
            .combineLatest(observeLimits(deviceId))
            .doOnSubscribe { reset() }
            .filter { !shared }
            .distinctUntilChanged()
            .map {
                val units = UnitsMapper.mapToView(it.first).unit
                val limit = it.second
                val speedLimits = createSpeedLimits(limit, units)
                units to speedLimits
            }
            .doOnNext {
                SLog.v(
                    "SpeedLimitViewModel",
                    "[observeSpeedLimits] units: %s, speedAboveAvgKmh: %s, overSpeedKmh: %s",
                    it.first,
                    it.second.speedAboveAvgKmh,
                    it.second.overSpeedKmh
                )
            }
            .observeOn(uiScheduler)
            .doOnNext { speedLimitVisibleInternal.setDistinctValue(true) }
            .subscribe(
                { pair ->
                    val (units, limit) = pair
                    speedLimitInternal.value = limit
                    // Seeds the pending values the same way the change handlers store them.
                    // Pressing Done without moving the picker therefore yields the current km/h
                    // value, rounded to 5 for km.
                    speedAboveAvgInternal.value = if (units == UnitType.ML) limit.speedAboveAvgKmh else limit.speedAboveAvg
                    overSpeedInternal.value = if (units == UnitType.ML) limit.overSpeedKmh else limit.overSpeed
                    measureUnitsInternal.value = units
                    updateLimitsIfNeeded(deviceId, units, limit)
                },
                {
                    SLog.e("SpeedLimitViewModel", "[observeSpeedLimits] failed: %s", it)
                }
            ).run { add(ID_OBSERVE_SPEED_LIMITS, this) }
    }

    /**
     * Only non-km units trigger a write. It stores the km/h values the model was built from, which
     * are the defaults 60 and 90 when the stored limit had none.
     */
    private fun updateLimitsIfNeeded(deviceId: Long, units: UnitType, limits: SpeedLimit) {
        if (units != UnitType.KM) {
            updateSpeedLimits(
                deviceId,
                ru.bravania.sdk.settings.domain.model.SpeedLimit(limits.speedAboveAvgKmh, limits.overSpeedKmh),
                units
            )
        }
    }

    /**
     * Each stored km/h value, or its default, is converted to the chosen units (rounded to 5 for
     * km) and divided by min to get a picker position. With km and nothing stored, 60 becomes
     * position 12 and 90 becomes 18; the arrays are validateValues(1, 19, 5) = "5".."95" and
     * validateValues(12, 39, 5) = "60".."250". With miles, 60 becomes 37, 90 becomes 56, and the
     * arrays are "1".."57" and "37".."155". The arguments are positional, so their order must
     * match SpeedLimit's constructor.
     */
    private fun createSpeedLimits(
        limit: ru.bravania.sdk.settings.domain.model.SpeedLimit,
        units: UnitType
    ): SpeedLimit {
        val max = when (units) {
            UnitType.KM -> KM_MAX
            UnitType.ML -> MILES_MAX
        }
        val min = when (units) {
            UnitType.KM -> KM_MIN
            UnitType.ML -> MILES_MIN
        }

        // Converts a speed in km/h to the selected units
        fun fromKm(value: Int) = when (units) {
            UnitType.KM -> value.toDouble().roundToMultipleOf(KM_MIN)
            UnitType.ML -> (value * KM_TO_MILES).roundToInt()
        }

        val speedAboveAvgKmh = limit.speedAboveAvg ?: DEF_SPEED_ABOVE_AVG_KMH
        // Integer division; for km, fromKm already returns a multiple of 5, so nothing is lost,
        // and the position times min gives back the rounded display value.
        val speedAboveAvg = fromKm(speedAboveAvgKmh) / min

        val overSpeedKmh = limit.overSpeed ?: DEF_OVERSPEED_KMH
        val overSpeed = fromKm(overSpeedKmh) / min

        // The above-average range ends at the overspeed value, the overspeed range starts at the above-average value
        return SpeedLimit(
            1,
            overSpeed,
            speedAboveAvg * min,
            speedAboveAvg,
            speedAboveAvgKmh,
            validateValues(1, overSpeed + 1, min),
            speedAboveAvg,
            max,
            overSpeed * min,
            overSpeed,
            overSpeedKmh,
            validateValues(speedAboveAvg, max - speedAboveAvg + 1, min),
            units
        )
    }

    /**
     * Produces valuesCount labels of (minValue + i) * step for i from 0. A count of 0 gives an
     * empty array, while a negative count, e.g. a km above-average position over 51, makes Array
     * throw NegativeArraySizeException.
     */
    private fun validateValues(minValue: Int, valuesCount: Int, step: Int) =
        Array(valuesCount) { (minValue + it) * step }.map(Int::toString).toTypedArray()

    private fun updateSpeedLimits(
        deviceId: Long,
        limit: ru.bravania.sdk.settings.domain.model.SpeedLimit,
        units: UnitType
    ) {
        // The two writes run concurrently through mergeWith, which completes after both finish and
        // fails on the first error. inProgress stays true from subscribe until termination or
        // disposal. Only success rebuilds speedLimit, using the km/h limit that was written.
        settingsInteractor.setOverSpeed(deviceId, limit)
            .mergeWith(settingsInteractor.setSpeedAboveAvg(deviceId, limit))
            .observeOn(uiScheduler)
            .doOnSubscribe {
                SLog.v("SpeedLimitViewModel", "[updateSpeedLimits] deviceId: %s, limitKmh: %s", deviceId, limit)
            }
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doOnComplete { SLog.v("SpeedLimitViewModel", "[updateSpeedLimits] completed") }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe(
                { speedLimitInternal.value = createSpeedLimits(limit, units) },
                { SLog.e("SpeedLimitViewModel", "[updateSpeedLimits] failed: %s", it) }
            ).run { add(ID_UPDATE_SPEED_LIMITS, this) }
    }

    private fun setOverSpeedLimit(deviceId: Long, value: Int, units: UnitType) {

        val min = when (units) {
            UnitType.KM -> KM_MIN
            UnitType.ML -> MILES_MIN
        }
        // Turns the pending value into km/h: a km position times 5 (position 18 gives 90), or for
        // miles a value already in km/h times 1.
        val newValue = min * value
        val limitAboveAvg = speedLimitInternal.value?.speedAboveAvgKmh ?: DEF_SPEED_ABOVE_AVG_KMH
        // Skips the write when overspeed is unchanged; with no model yet, the comparison is
        // against null and the write goes ahead. The above-average value is copied from the model,
        // or its default, so only overspeed changes.
        if (newValue == speedLimit.value?.overSpeedKmh) return
        val limit = ru.bravania.sdk.settings.domain.model.SpeedLimit(limitAboveAvg, newValue)
        settingsInteractor.setOverSpeed(deviceId, limit)
            .observeOn(uiScheduler)
            .doOnSubscribe {
                SLog.v("SpeedLimitViewModel", "[setOverSpeedLimit] deviceId: %s, speed: %s", deviceId, limit.overSpeed)
            }
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .doOnComplete { SLog.v("SpeedLimitViewModel", "[setOverSpeedLimit] completed") }
            .subscribe(
                { speedLimitInternal.value = createSpeedLimits(limit, units) },
                { SLog.e("SpeedLimitViewModel", "[setOverSpeedLimit] failed: %s", it) }
            )
            .run { add(ID_SET_OVERSPEED, this) }
    }

    private fun setAboveAvgSpeedLimit(deviceId: Long, value: Int, units: UnitType) {

        val min = when (units) {
            UnitType.KM -> KM_MIN
            UnitType.ML -> MILES_MIN
        }
        val newValue = min * value
        val overSpeed = speedLimitInternal.value?.overSpeedKmh ?: DEF_OVERSPEED_KMH
        if (newValue == speedLimit.value?.speedAboveAvgKmh) return
        val limit = ru.bravania.sdk.settings.domain.model.SpeedLimit(newValue, overSpeed)
        // Same flow as setOverSpeedLimit, but only the above-average limit is sent.
        settingsInteractor.setSpeedAboveAvg(deviceId, limit)
            .observeOn(uiScheduler)
            .doOnSubscribe {
                SLog.v(
                    "SpeedLimitViewModel",
                    "[setAboveAvgSpeedLimit] deviceId: %s, speed: %s",
                    deviceId,
                    limit.speedAboveAvg
                )
            }
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .doOnComplete { SLog.v("SpeedLimitViewModel", "[setAboveAvgSpeedLimit] completed") }
            .subscribe(
                { speedLimitInternal.value = createSpeedLimits(limit, units) },
                { SLog.e("SpeedLimitViewModel", "[setAboveAvgSpeedLimit] failed: %s", it) }
            ).run { add(ID_SET_SPEED_ABOVE_AVG, this) }
    }

    /**
     * Stores a picker move as the pending value: km positions as they are, and miles converted to
     * km/h, e.g. 40 gives 64. Moves are ignored until units are known from the first model.
     */
    fun onSpeedAboveAvgValueChanged(newValue: Int) {
        measureUnitsInternal.value?.let {
            speedAboveAvgInternal.value = when (it) {
                UnitType.KM -> newValue
                UnitType.ML -> (newValue / KM_TO_MILES).roundToInt()
            }
        }
    }

    /**
     * Mirror of onSpeedAboveAvgValueChanged for the overspeed picker.
     */
    fun onOverSpeedValueChanged(newValue: Int) {
        measureUnitsInternal.value?.let {
            overSpeedInternal.value = when (it) {
                UnitType.KM -> newValue
                UnitType.ML -> (newValue / KM_TO_MILES).roundToInt()
            }
        }
    }

    fun onDoneClick(type: SpeedDialogType) {
        // The close event fires first, so the dialog closes even when nothing can be saved because
        // the device id, units or pending value is still null.
        closeDialog.call()
        deviceId?.also { deviceId ->
            measureUnitsInternal.value?.also { units ->
                when (type) {
                    SpeedDialogType.SPEED_ABOVE_AVG -> {
                        speedAboveAvgInternal.value?.also {
                            setAboveAvgSpeedLimit(deviceId, it, units)
                        }
                    }
                    SpeedDialogType.OVERSPEED -> {
                        overSpeedInternal.value?.also {
                            setOverSpeedLimit(deviceId, it, units)
                        }
                    }
                }
            }
        }
    }

    fun onCancelClick() {
        closeDialog.call()
    }
}
