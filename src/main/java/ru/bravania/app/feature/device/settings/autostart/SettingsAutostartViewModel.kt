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

private const val TAG = "SettingsAutostartViewModel"

private const val ID_AUTOSTART_SETTINGS = 2
private const val ID_AUTOSTART_SAVE = 3

/**
 * Temperature moves 3 degrees per progress unit, e.g. min -30, value -24 gives progress 2.
 */
private const val TEMPERATURE_STEP = 3

/**
 * Voltage moves 0.1 per progress unit; ItemAutostartFloat rounds each move to one decimal to match
 * this step.
 */
private const val VOLTAGE_STEP = 0.1f

/**
 * The period in hours moves 2 per progress unit.
 */
private const val PERIODIC_STEP = 2

// Groups autostarts by their base kind
private fun toMap(autostarts: List<Autostart>): Map<KClass<out Autostart>, Autostart> {
    // Keys by the base kind, so Enabled and Disabled variants of one kind share a key. If the list
    // holds two of the same kind, toMap keeps the later one.
    return autostarts.map {
        // This when has no else branch, so a new Autostart kind will not compile here until it is
        // added.
        val type: KClass<out Autostart> = when (it) {
            is AutostartDuration -> AutostartDuration::class
            is AutostartByTemperature -> AutostartByTemperature::class
            is AutostartByBattery -> AutostartByBattery::class
            is AutostartPeriodically -> AutostartPeriodically::class
            is AutostartByAlarm -> AutostartByAlarm::class
        }
        type to it
    }.toMap()
}

// Settings / state to UI
private fun getTemperatureValue(settings: Autostart?): ItemAutostartNegativeInt? {
    // Any other kind, including null, yields null. A Disabled setting still gives a visible item,
    // but with enabled false.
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

private fun getVoltageValue(settings: Autostart?): ItemAutostartFloat? {
    // Same shape as the temperature mapping. Null covers every kind that is not a battery
    // autostart.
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
    // Same shape as the temperature mapping, with the period in hours as the value.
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

private fun mapToView(duration: EngineRunDuration): ItemEngineRunDuration {
    // One-to-one with mapToDomain. Both whens have no else branch, so a constant added to either
    // enum must be mapped in both directions.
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

private fun Set<Autostart>.copy(): Set<Autostart> {
    // Copies each element one by one. If some copies compare equal, the resulting set is smaller.
    return map(Autostart::copy).toSet()
}

private fun Autostart.copy(): Autostart {
    // Each branch smart-casts this, so copy() resolves to the subtype's member, which Kotlin
    // prefers over this extension.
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
