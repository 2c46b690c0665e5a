/*
 * Drives a screen that shows a selected device's fuel reading before and after a fuel-settings
 * reset, and performs that reset. On creation it waits for the first selected-device state and
 * loads that device's fuel settings once. It then converts the telemetry fuel value by those
 * settings and publishes the "from" text, the opposite-unit "to" text and the target unit.
 * onResetClick again takes the selected device id and asks the settings interactor to reset,
 * reporting the outcome through one-shot events. Both chains set inProgress when subscribed, clear
 * it when they finish, and pass their subscriptions to add under distinct ids.
 */
package ru.bravania.app.feature.device.fuelsettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Scheduler

import ru.bravania.app.device.ObdNameProvider
import ru.bravania.app.feature.device.fuelsettings.model.ItemFuelTargetConversion
import ru.bravania.lib.livedata.setDistinctValue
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
import ru.bravania.sdk.settings.domain.model.FuelSettingsConversionUnits
import ru.bravania.sdk.utils.convertIfNeeded

/**
 * uiScheduler is where both chains observe their results, so every LiveData update below happens
 * on it.
 */
internal class ResetFuelSettingsViewModel(
    private val deviceInteractor: DeviceInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val obdNameProvider: ObdNameProvider,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Seeded values give observers a defined state (not loading, empty texts) before settings
     * arrive.
     */
    private val inProgressInternal = MutableLiveData<Boolean>().apply { value = false }
    private val indicatorFromTextInternal = MutableLiveData<String>().apply { value = EMPTY }
    private val indicatorToTextInternal = MutableLiveData<String>().apply { value = EMPTY }
    /**
     * Stays UNKNOWN if the telemetry is not a TelemetryImpl or the fuel conversion yields null,
     * because the target is only set inside that branch.
     */
    private val targetFuelConversionInternal = MutableLiveData<ItemFuelTargetConversion>()
        .apply { value = ItemFuelTargetConversion.UNKNOWN }

    val inProgress: LiveData<Boolean> = inProgressInternal
    val indicatorFromText: LiveData<String> = indicatorFromTextInternal
    val indicatorToText: LiveData<String> = indicatorToTextInternal
    val targetFuelConversion: LiveData<ItemFuelTargetConversion> = targetFuelConversionInternal
    /**
     * onResetFailed is also fired when the initial settings load fails, so the screen sees one
     * failure event for both chains.
     */
    val onResetCompleted = SingleLiveEvent<Unit>()
    val onResetFailed = SingleLiveEvent<Unit>()

    /**
     * Runs as soon as the view model is built, so loading starts without any call from the view.
     */
    init {
        // Upload Settings and display the difference in fuel counter readings.
        getFuelSettings()
    }

    /**
     * Unselected states are skipped, and take(1) with singleOrError turns the first selected state
     * into a Single. If the state stream completes with no selected device, that becomes an error
     * and ends in onResetFailed. The second take(1) keeps only the first settings emission, so
     * later settings changes do not redraw the indicators.
     */
    private fun getFuelSettings() {
        deviceInteractor.state
            .doOnSubscribe {
                // Progress is shown from the moment of subscription, including the wait for a
                // selected device.
                inProgressInternal.setDistinctValue(true)
            }
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .take(1)
            .singleOrError()
            .flatMapPublisher { state ->
                settingsInteractor
                    .getFuelSettings(state.device.id)
                    .map { settings ->
                        state to settings
                    }
            }
            .take(1)
            .observeOn(uiScheduler)
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe({ (state, settings) ->
                // Let's get the raw value:
                (state.device.telemetry as? TelemetryImpl?)?.apply {
                    // convert the device's fuel value according to the settings
                    fuel.convertIfNeeded(fuelConversion, settings)
                        ?.let { fuelConverted ->
                            // show current value
                            indicatorFromTextInternal.setDistinctValue(
                                fuelConverted.getFormatted()
                            )
                            // now let's find out which way we need to convert to the "to" value
                            val targetFuelNew: Fuel? = when {
                                // if the fuel is set in liters:
                                fuelConverted is FuelLiters &&
                                        // we watch percent
                                        // (then to the "to" value, we need to convert liters In Percent)
                                        settings.units == FuelSettingsConversionUnits.PERCENT_TO_LITERS ->
                                    listOf(fuelConverted).convertIfNeeded(
                                        fuelConversion = FuelConversion.NEEDED,
                                        fuelSettings = settings.copy(
                                            units = FuelSettingsConversionUnits.LITERS_TO_PERCENT
                                        )
                                    )
                                // if the fuel is set in percent:
                                fuelConverted is FuelPercent &&
                                        // we watch liters in
                                        // (then to the "to" value, we need to convert percent to liters)
                                        settings.units == FuelSettingsConversionUnits.LITERS_TO_PERCENT ->
                                    listOf(fuelConverted).convertIfNeeded(
                                        fuelConversion = FuelConversion.NEEDED,
                                        fuelSettings = settings.copy(
                                            units = FuelSettingsConversionUnits.PERCENT_TO_LITERS
                                        )
                                    )
                                else ->
                                    null
                            }
                            // display the already converted fuel volume
                            targetFuelNew?.apply {
                                // targetFuelNew is non-null only when the converted value's unit
                                // is opposite to the one settings.units converts to. For example,
                                // a value in liters with PERCENT_TO_LITERS is converted again
                                // using LITERS_TO_PERCENT and shown here. Otherwise the "to" text
                                // keeps its previous value, EMPTY at first, while the target unit
                                // below is still set to the opposite of the current unit.
                                indicatorToTextInternal.setDistinctValue(getFormatted())
                            }
                            // set the Fuel Settings units to which we are going to change it
                            targetFuelConversionInternal.value = when (fuelConverted) {
                                is FuelLiters -> ItemFuelTargetConversion.PERCENT
                                is FuelPercent -> ItemFuelTargetConversion.LITERS
                            }
                        }
                }
            }, {
                // Covers a failure to get a selected device or its settings; doFinally has already
                // cleared the progress flag either way.
                onResetFailed.call()
            })
            .let { add(ID_FUEL_SETTINGS, it) }
    }

    /**
     * Resets the uploaded fuel settings for the device
     */
    fun onResetClick() {
        // Each click builds a new chain; the device id is read from the first selected state at
        // click time, not from the one used when loading.
        deviceInteractor.state
            .doOnSubscribe {
                // Progress turns on before the device id is known and is cleared by doFinally on
                // success or error.
                inProgressInternal.setDistinctValue(true)
            }
            .filter { it is StateSelected }
            .map { it as StateSelected }
            .map { it.device.id }
            .take(1)
            .singleOrError()
            .flatMapCompletable { deviceId ->
                settingsInteractor.resetFuelSettings(deviceId)
            }
            .observeOn(uiScheduler)
            .doFinally { inProgressInternal.setDistinctValue(false) }
            .subscribe({
                // Sent on uiScheduler only after resetFuelSettings completes.
                onResetCompleted.call()
            }, {
                // Raised when no device gets selected before the state stream completes, or when
                // the reset itself errors.
                onResetFailed.call()
            })
            .let { add(ID_RESET, it) }
    }

    /**
     * Formats the fuel value in its own units
     */
    private fun Fuel.getFormatted(): String =
        when (this) {
            is FuelLiters -> obdNameProvider.formatLiters(liters)
            is FuelPercent -> obdNameProvider.formatPercent(percent)
        }

}
