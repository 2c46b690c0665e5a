/*
 * Lets the user enter a fuel tank volume, shows the current fuel reading converted into the other
 * unit as a preview, and saves the volume as fuel settings. On creation it reads the first fuel
 * value from the selected device's telemetry, stores it as the original reading and sets the
 * opposite unit as the conversion target. Each text change stores the volume, resets validation
 * and recomputes the preview from that stored reading. saveSettings validates the volume, writes
 * the settings for the selected device, and reports progress, completion, error and dismissal
 * through LiveData and single events.
 */
package ru.bravania.app.feature.device.control.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import ru.bravania.app.device.ObdNameProvider
import ru.bravania.app.feature.device.fuelsettings.model.FuelVolumeValidation
import ru.bravania.app.feature.device.fuelsettings.model.ItemFuelTargetConversion
import ru.bravania.app.feature.device.fuelsettings.model.ValidationEmpty
import ru.bravania.app.feature.device.fuelsettings.model.ValidationFailed
import ru.bravania.app.feature.device.fuelsettings.model.ValidationOk
import ru.bravania.app.feature.device.fuelsettings.model.ValidationVolumeTooLow
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.Fuel
import ru.bravania.sdk.device.domain.model.FuelConversion
import ru.bravania.sdk.device.domain.model.FuelLiters
import ru.bravania.sdk.device.domain.model.FuelPercent
import ru.bravania.sdk.device.domain.model.StateSelected
import ru.bravania.sdk.device.domain.model.TelemetryImpl
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.settings.domain.model.FuelSettings
import ru.bravania.sdk.settings.domain.model.FuelSettingsConversionUnits
import ru.bravania.sdk.settings.domain.model.FuelTankVolumeImpl
import ru.bravania.sdk.utils.convertIfNeeded

private const val TAG = "EditFuelSettingsViewModel"

/**
 * Keys under which the two subscriptions are passed to add.
 */
private const val ID_FUEL = 1
private const val ID_SET_SETTINGS = 2

private const val EMPTY = ""
/**
 * Both values are 50 and fill the preview while no volume is typed, both on load and when the
 * field is cleared.
 */
private const val FUEL_PERCENT = 50
private const val FUEL_LITERS = 50

/**
 * saveSettings rejects smaller volumes, so 0 or any negative number gives ValidationVolumeTooLow.
 */
private const val MIN_TANK_VOLUME_LITERS = 1

class EditFuelSettingsViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val obdNameProvider: ObdNameProvider,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    private val volumeInternal = MutableLiveData("")
    private val volumeValidationInternal = MutableLiveData<FuelVolumeValidation>(ValidationOk)
    private val targetFuelConversionInternal = MutableLiveData(ItemFuelTargetConversion.UNKNOWN)
    private val inProgressInternal = MutableLiveData(false)
    private val indicatorFromTextInternal = MutableLiveData(EMPTY)
    private val indicatorToTextInternal = MutableLiveData(EMPTY)
    /**
     * Stays null until getFuel delivers a reading, and until then onVolumeChanged computes no
     * conversion.
     */
    private val origFuelInternal = MutableLiveData<Fuel>()

    val volumeValidation: LiveData<FuelVolumeValidation> = volumeValidationInternal
    val volume: LiveData<String> = volumeInternal
    val targetFuelConversion: LiveData<ItemFuelTargetConversion> = targetFuelConversionInternal
    val inProgress: LiveData<Boolean> = inProgressInternal
    val indicatorFromText: LiveData<String> = indicatorFromTextInternal
    val indicatorToText: LiveData<String> = indicatorToTextInternal

    val onCompleted = SingleLiveEvent<Unit>()
    val onError = SingleLiveEvent<Unit>()
    val onDismiss = SingleLiveEvent<Unit>()

    init {
        getFuel()
    }

    /**
     * Waits for the first selected-device state whose telemetry is a TelemetryImpl and takes its
     * fuel list once. Only the first entry is used, so an empty list leaves the reading, the
     * target and both indicators at their initial values.
     */
    private fun getFuel() {
        add(
            id = ID_FUEL,
            disposable = deviceInteractor.state
                .filter { state -> state is StateSelected }
                .map { state -> state as StateSelected }
                .map { state -> state.device.telemetry }
                .filter { telemetry -> telemetry is TelemetryImpl }
                .map { telemetry -> telemetry as TelemetryImpl }
                .map { telemetryImpl -> telemetryImpl.fuel }
                .take(1)
                .singleOrError()
                .observeOn(uiScheduler)
                .subscribe { fuels -> fuels.firstOrNull()?.let { fuel ->
                    origFuelInternal.value = fuel
                    // The target is the opposite of the reading's unit, so a liters reading is
                    // previewed in percent and a percent reading in liters.
                    when(fuel) {
                        is FuelLiters -> {
                            indicatorFromTextInternal.value = obdNameProvider.formatLiters(fuel.liters)
                            indicatorToTextInternal.value = obdNameProvider.formatPercent(FUEL_LITERS)
                            targetFuelConversionInternal.value = ItemFuelTargetConversion.PERCENT
                        }
                        is FuelPercent -> {
                            indicatorFromTextInternal.value = obdNameProvider.formatPercent(fuel.percent)
                            indicatorToTextInternal.value = obdNameProvider.formatLiters(FUEL_PERCENT)
                            targetFuelConversionInternal.value = ItemFuelTargetConversion.LITERS
                        }
                    }
                } }
        )
    }

    /**
     * The parameters match a text-change callback. The preview is recomputed from the stored
     * reading on every call, not from the previous preview.
     */
    fun onVolumeChanged(newValue: CharSequence?, start: Int, before: Int, count: Int) {
        if (newValue == null) return
        val newVolumeString = newValue.toString()
        // Writing only on change means observers do not get the same text again.
        if (volumeInternal.value != newVolumeString) {
            volumeInternal.value = newVolumeString
        }
        // Blank input restores the placeholder preview for the current target and clears
        // validation. While the target is UNKNOWN, the preview is left as it is.
        if (newVolumeString.isBlank()) {
            when(targetFuelConversionInternal.value) {
                ItemFuelTargetConversion.LITERS -> indicatorToTextInternal.value = obdNameProvider.formatLiters(FUEL_LITERS)
                ItemFuelTargetConversion.PERCENT -> indicatorToTextInternal.value = obdNameProvider.formatPercent(FUEL_PERCENT)
                else -> Unit
            }
            volumeValidationInternal.setDistinctValue(ValidationOk)
            return
        }
        val volumeInt = newVolumeString.toIntOrNull()
        // Text that is not a whole number, such as "12a" or "1.5", is logged and leaves both the
        // preview and the validation state unchanged.
        if (volumeInt == null) {
            SLog.w(TAG, "[onVolumeChanged] rejected (newVolume cannot be converted to int): %s", newVolumeString)
            return
        }
        // Any whole number, even 0, clears an earlier ValidationEmpty or ValidationVolumeTooLow.
        // The lower bound is enforced only in saveSettings.
        volumeValidationInternal.setDistinctValue(ValidationOk)
        when(targetFuelConversionInternal.value) {
            ItemFuelTargetConversion.LITERS -> {
                // The typed volume is used as the tank's maximum for a percent-to-liters
                // conversion of the stored reading. If the result is null, the preview keeps its
                // previous text.
                val fuel = origFuelInternal.value
                if (fuel is FuelPercent) {
                    val converted = listOf(fuel).convertIfNeeded(
                        FuelConversion.NEEDED,
                        FuelSettings(
                            maxValue = FuelTankVolumeImpl(volumeInt),
                            units = FuelSettingsConversionUnits.PERCENT_TO_LITERS,
                        )
                    )
                    if (converted != null) {
                        indicatorToTextInternal.value = converted.getFormatted()
                    }
                }
            }
            ItemFuelTargetConversion.PERCENT -> {
                val fuel = origFuelInternal.value
                if (fuel is FuelLiters) {
                    val converted = listOf(fuel).convertIfNeeded(
                        FuelConversion.NEEDED,
                        FuelSettings(
                            maxValue = FuelTankVolumeImpl(volumeInt),
                            units = FuelSettingsConversionUnits.LITERS_TO_PERCENT,
                        )
                    )
                    if (converted != null) {
                        indicatorToTextInternal.value = converted.getFormatted()
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Formats the value in its own unit, so the preview shows whichever unit convertIfNeeded
     * returned.
     */
    private fun Fuel.getFormatted(): String = when (this) {
        is FuelLiters -> obdNameProvider.formatLiters(liters)
        is FuelPercent -> obdNameProvider.formatPercent(percent)
    }

    /**
     * Checks run in this order: a ValidationFailed state, then an empty volume, then an unknown
     * target, then non-numeric text, then a volume below the minimum. Only the first and third
     * leave the validation state untouched.
     */
    fun saveSettings() {
        if (volumeValidationInternal.value is ValidationFailed) return
        val volume = volumeInternal.value
        // Because the volume starts as "", saving before anything is typed shows ValidationEmpty.
        if (volume.isNullOrEmpty()) {
            volumeValidationInternal.value = ValidationEmpty
            return
        }
        // The units name the direction from the reading to the target. A LITERS target, set for a
        // percent reading, becomes PERCENT_TO_LITERS.
        val targetUnits = when (targetFuelConversionInternal.value) {
            ItemFuelTargetConversion.LITERS -> FuelSettingsConversionUnits.PERCENT_TO_LITERS
            ItemFuelTargetConversion.PERCENT -> FuelSettingsConversionUnits.LITERS_TO_PERCENT
            else -> {
                SLog.w(TAG, "[saveSettings] rejected (targetUnits is null or unknown): %s", targetFuelConversionInternal.value)
                return
            }
        }
        val volumeInt = volume.toIntOrNull()
        if (volumeInt == null) {
            SLog.w(TAG, "[saveSettings] rejected (cannot convert volume to Int): %s", volume)
            return
        } else if (volumeInt < MIN_TANK_VOLUME_LITERS) {
            SLog.w(TAG, "[saveSettings] rejected (volume < %s): %s", MIN_TANK_VOLUME_LITERS, volumeInt)
            volumeValidationInternal.setDistinctValue(ValidationVolumeTooLow)
            return
        }

        val settings = FuelSettings(
            maxValue = FuelTankVolumeImpl(volumeInt),
            units = targetUnits,
        )
        // Resolves the id from the first selected-device state and then writes the settings. The
        // progress flag is raised in doOnSubscribe, before observeOn, so it is set on the
        // subscribing thread.
        add(
            id = ID_SET_SETTINGS,
            disposable = deviceInteractor.state
                .filter { state -> state is StateSelected }
                .map { state -> state as StateSelected }
                .take(1)
                .singleOrError()
                .map { it.device.id }
                .flatMapCompletable { deviceId -> settingsInteractor.setFuelSettings(deviceId, settings) }
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .observeOn(uiScheduler)
                .doOnSubscribe { SLog.v(TAG, "[saveSettings] settings: %s", settings) }
                .doOnComplete { SLog.v(TAG, "[saveSettings] completed") }
                .doFinally {
                    // Runs after the success or error callback, and also on disposal, so progress
                    // is cleared and onDismiss fires in every outcome.
                    inProgressInternal.setDistinctValue(false)
                    onDismiss.call()
                }
                .subscribe(
                    { onCompleted.call() },
                    { error ->
                        SLog.e(TAG, "[saveSettings] failed: %s", error)
                        // The error itself is only logged, and observers get a bare signal.
                        onError.call()
                    }
                )
        )
    }

}
