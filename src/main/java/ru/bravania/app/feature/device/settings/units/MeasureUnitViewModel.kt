/*
 * Backs the distance-unit settings screen for one device. At creation it loads the device and its
 * stored unit settings together, then publishes the unit choice and the device's mileage as text;
 * if loading fails, it leaves the screen. setUnits, also reached through onConverterClick, saves
 * new settings and shows progress while the save runs. Only when the save succeeds does it update
 * the unit choice and re-render the stored mileage. All LiveData writes happen after
 * observeOn(uiScheduler).
 */
package ru.bravania.app.feature.device.settings.units

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler
import io.reactivex.rxkotlin.zipWith

import ru.bravania.app.device.UnitInfo
import ru.bravania.app.device.UnitType
import ru.bravania.app.device.UnitsMapper
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.MileageEmpty
import ru.bravania.sdk.device.domain.model.MileageImpl
import ru.bravania.sdk.device.domain.model.TelemetryEmpty
import ru.bravania.sdk.device.domain.model.TelemetryImpl
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.settings.domain.model.Unit
import ru.bravania.sdk.settings.domain.model.UnitsData
import kotlin.math.roundToInt

private const val TAG = "MeasureUnitViewModel"

private const val ZERO = 0
private const val EMPTY = ""

/**
 * Keys under which each subscription is passed to add; the load and the save use separate keys.
 */
private const val ID_STATE = 1
private const val ID_SET_UNITS = 2

internal class MeasureUnitViewModel(
    private val deviceId: Long,
    private val settingsInteractor: SettingsInteractor,
    private val deviceInteractor: DeviceInteractor,
    private val navigator: DeviceFeatureNavigator,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    /**
     * Starts false; raised and lowered only around the setUnits save.
     */
    private val inProgressInternal: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Raw mileage is kept so setUnits can re-render the text without reloading the device; it
     * stays 0 until loading succeeds, or when telemetry or mileage is empty.
     */
    private val mileageValueInternal: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = ZERO }
    private val mileageTextInternal: MutableLiveData<String> = MutableLiveData<String>().apply { value = EMPTY }
    /**
     * Holds this default until loading returns; onConverterClick relies on the value never being
     * null.
     */
    private val unitInfoInternal: MutableLiveData<UnitInfo> =
        MutableLiveData<UnitInfo>().apply { value = UnitInfo(unit = UnitType.KM, convert = false) }

    val inProgress: LiveData<Boolean> = inProgressInternal
    val mileageValue: LiveData<Int> = mileageValueInternal
    val mileageText: LiveData<String> = mileageTextInternal
    val unitInfo: LiveData<UnitInfo> = unitInfoInternal

    init {
        // Loading starts as soon as the model is created, so deviceId must be usable at
        // construction.
        getDevice()
    }

    private fun getDevice() {
        // zipWith waits for both the device and its unit settings and emits them as one pair,
        // which the lambda destructures; if either one fails, the error branch runs instead.
        deviceInteractor.getDevice(deviceId)
            .zipWith(settingsInteractor.getUnits(deviceId))
            .observeOn(uiScheduler)
            .doOnSuccess { SLog.d(TAG, "[getDevice] state: %s", it) }
            .subscribe({ (device: Device, units: UnitsData) ->
                applyDevice(device, units)
            }, {
                SLog.e(TAG, "[getDevice] failed")
                // On failure the screen is left rather than shown with default values.
                navigator.navigateUp()
            }).let { add(ID_STATE, it) }
    }

    private fun applyDevice(device: Device, units: UnitsData) {
        val unitInfo: UnitInfo = UnitsMapper.mapToView(units)
        unitInfoInternal.value = unitInfo
        // get mileage
        val mileage = when (val telemetry = device.telemetry) {
            is TelemetryEmpty -> ZERO
            is TelemetryImpl -> when (val mileage = telemetry.mileage) {
                is MileageEmpty -> ZERO
                is MileageImpl -> mileage.mileage
            }
        }
        // Missing telemetry and missing mileage both become 0 here.
        mileageValueInternal.value = mileage
        // Zero mileage is shown as empty text rather than "0"; for example, 100 with KM and
        // conversion on becomes "161".
        mileageTextInternal.value = if (mileage == ZERO) EMPTY else mileage.convertUnits(unitInfo = unitInfo)
    }

    fun setUnits(unitInfo: UnitInfo) {
        val unit: Unit = when (unitInfo.unit) {
            UnitType.KM -> Unit.KM
            UnitType.ML -> Unit.ML
        }
        val unitsData = UnitsData(distance = unit, needsConversion = unitInfo.convert)
        // Progress is raised on subscription and cleared in doFinally, which runs after success,
        // failure or disposal.
        settingsInteractor.setUnits(deviceId, unitsData)
            .doOnSubscribe { SLog.d(TAG, "[setUnits] units[%s]: %s", deviceId, unit) }
            .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
            .observeOn(uiScheduler)
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe({
                SLog.d(TAG, "[setUnits] completed [%s]: %s", deviceId, unit)
                // The new choice is published only after the save succeeds; on failure the error
                // is only logged and the previous unitInfo stays.
                unitInfoInternal.value = unitInfo
                // Re-renders from the stored raw mileage, using 0 if the value is null.
                val mileage = mileageValueInternal.value ?: ZERO
                mileageTextInternal.value = mileage.convertUnits(unitInfo = unitInfo)
            }, {
                SLog.e(TAG, "[setUnits] failed: %s, order= %s", deviceId, unit)
            })
            .let { add(ID_SET_UNITS, it) }
    }

    fun onConverterClick() {
        // Keeps the unit and flips only convert, so (KM, false) becomes (KM, true), then saves
        // through setUnits; the screen shows the change only after the save succeeds.
        unitInfoInternal.value!!.let { userSettings: UnitInfo ->
            setUnits(userSettings.copy(convert = !userSettings.convert))
        }
    }

    // converts between kilometres and miles when conversion is enabled
    private fun Int.convertUnits(unitInfo: UnitInfo): String =
        if (unitInfo.unit == UnitType.KM) {
            // Worked values: 100 with KM and convert gives 100 / 0.62137119 ≈ 160.93, rounded to
            // 161; 100 with ML and convert gives 100 * 0.62137119 ≈ 62.14, rounded to 62; with
            // convert off the number is unchanged.
            if (unitInfo.convert) {
                this / 0.62137119
            } else {
                this.toDouble()
            }.roundToInt()
        } else {
            if (unitInfo.convert) {
                this * 0.62137119
            } else {
                this.toDouble()
            }.roundToInt()
        }.toString()

}
