/*
 * Turns cached widget settings into the ordered list of indicators a telemetry widget draws, plus
 * the scroll position to restore. The public extension zips the stored settings with the per-pair
 * visibility map, migrates and saves the settings when needed, and fetches the app's visible
 * telemetry only for SyncWithApp. It then reads the stored scroll position and hands everything to
 * createTelemetryIndicatorsConfig. That function picks a list by setting kind through one of two
 * toIndicator overloads. The visibility map, keyed by type pairs, decides which side of a two-type
 * indicator shows, and a missing pair shows the first.
 */
@file:JvmName("TelemetryIndicatorsConfigKt")

package ru.bravania.widgetrender.data

import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import ru.bravania.sdk.widget.domain.model.BatteryValueImpl
import ru.bravania.sdk.widget.domain.model.Custom
import ru.bravania.sdk.widget.domain.model.Default
import ru.bravania.sdk.widget.domain.model.ItemTelemetry
import ru.bravania.sdk.widget.domain.model.ItemTelemetryType
import ru.bravania.sdk.widget.domain.model.SyncWithApp
import ru.bravania.sdk.widget.domain.model.TelemetrySetting
import ru.bravania.sdk.widget.domain.model.TelemetryType
import ru.bravania.sdk.widget.domain.model.WidgetSettings
import ru.bravania.sdk.telemetry.domain.model.TelemetryTypeWrapper
import ru.bravania.widgetsync.domain.WidgetCacheManager

/**
 * Used for Custom and Default, which always start unscrolled; only SyncWithApp keeps the stored
 * position.
 */
private const val DEFAULT_SCROLL_POSITION: Int = 0

/**
 * Each stage is a flatMap, so an error from any cache read or from the save fails the returned
 * Single and no config is emitted. The scroll position is read for every setting kind, but
 * createTelemetryIndicatorsConfig keeps it only for SyncWithApp.
 */
internal fun WidgetCacheManager.getTelemetryIndicatorsConfig(
    appWidgetId: Int,
    deviceId: Long,
    telemetry: List<ItemTelemetry>
): Single<TelemetryIndicatorsConfig> =
    getWidgetSettings(appWidgetId, deviceId)
        .zipWith(
            getTelemetryItemsVisibility(appWidgetId, deviceId)
        )
        // Миграция настроек; изменённые настройки сохраняются перед продолжением цепочки
        .flatMap { (widgetSettings, telemetryItemsVisibility) ->
            val (modifiedWidgetSettings, needUpdate) =
                migrateIfNeeded(widgetSettings, telemetryItemsVisibility)
            // The save has to finish before the pair is emitted, because andThen subscribes to
            // Single.just only after setWidgetSettings completes. As a result, later reads already
            // see the migrated settings, and a failed write fails the whole chain.
            if (needUpdate) {
                setWidgetSettings(appWidgetId, deviceId, modifiedWidgetSettings)
                    .andThen(Single.just(modifiedWidgetSettings to telemetryItemsVisibility))
            } else {
                // Unchanged settings skip the write; here modifiedWidgetSettings equals the
                // original.
                Single.just(modifiedWidgetSettings to telemetryItemsVisibility)
            }
        }.flatMap { (widgetSettings, telemetryItemsVisibility) ->
            if (widgetSettings.telemetryConfig is SyncWithApp) {
                // Only SyncWithApp needs the app's visible telemetry, and it is looked up by
                // deviceId alone, not per widget.
                getVisibleTelemetryInApp(deviceId)
                    .map { visibleTelemetryInApp ->
                        Triple(widgetSettings, telemetryItemsVisibility, visibleTelemetryInApp)
                    }
            } else {
                // Other kinds get an empty list, which createTelemetryIndicatorsConfig never reads
                // for them.
                Single.just(Triple(widgetSettings, telemetryItemsVisibility, emptyList()))
            }
        }
        .flatMap { (widgetSettings, telemetryItemsVisibility, visibleTelemetryInApp) ->
            getTelemetryItemsScrollPosition(appWidgetId, deviceId)
                .map { scrollPosition ->
                    createTelemetryIndicatorsConfig(
                        widgetSettings.telemetryConfig,
                        telemetryItemsVisibility,
                        telemetry,
                        scrollPosition,
                        visibleTelemetryInApp
                    )
                }
        }

// В настройке Custom заменяет FUEL на DISTANCE_TO_EMPTY, если видимость пары FUEL/DISTANCE_TO_EMPTY равна false.
// Второе значение пары показывает, изменились ли настройки.
private fun migrateIfNeeded(
    widgetSettings: WidgetSettings,
    telemetryItemsVisibility: Map<Pair<ItemTelemetryType, ItemTelemetryType>, Boolean>
): Pair<WidgetSettings, Boolean> {
    val telemetryConfig = widgetSettings.telemetryConfig
    val modifiedWidgetSettings = when (telemetryConfig) {
        is Custom -> {
            // Keeps size and order and replaces every FUEL, not just the first. For example, items
            // [FUEL, GPS, FUEL] with the FUEL/DISTANCE_TO_EMPTY entry false become
            // [DISTANCE_TO_EMPTY, GPS, DISTANCE_TO_EMPTY]. If that entry is true or absent, the
            // lookup is not false and the list stays the same.
            val items = telemetryConfig.items.map { telemetryType ->
                if (telemetryType == TelemetryType.FUEL &&
                    telemetryItemsVisibility[
                        ItemTelemetryType.FUEL to ItemTelemetryType.DISTANCE_TO_EMPTY
                    ] == false
                ) {
                    TelemetryType.DISTANCE_TO_EMPTY
                } else {
                    telemetryType
                }
            }
            widgetSettings.copy(telemetryConfig = telemetryConfig.copy(items = items))
        }
        else -> {
            // Any setting other than Custom is returned as is, so it never triggers a save.
            widgetSettings
        }
    }

    // The flag comes from equals, not identity. The copy above always builds new objects, yet a
    // Custom list with no replaced FUEL compares equal and yields false, so nothing is written.
    return modifiedWidgetSettings to (modifiedWidgetSettings != widgetSettings)
}

/**
 * Picks the indicator list by setting kind. Custom maps each stored item in order and keeps
 * duplicates. Default builds three fixed slots and is the only kind that reads telemetry.
 * SyncWithApp mirrors the app's visible list and is the only kind that keeps scrollPosition.
 */
private fun createTelemetryIndicatorsConfig(
    telemetrySetting: TelemetrySetting,
    telemetryItemsVisibility: Map<Pair<ItemTelemetryType, ItemTelemetryType>, Boolean>,
    telemetry: List<ItemTelemetry>,
    scrollPosition: Int,
    visibleTelemetryInApp: List<TelemetryTypeWrapper>
): TelemetryIndicatorsConfig {
    // In the SyncWithApp branch, distinctBy keeps the first indicator per key, because several app
    // types collapse into one. For example, CAR_BATTERY_PERCENT_OK followed by
    // CAR_BATTERY_VOLT_LOW gives a single CAR_BATTERY indicator. Two-type indicators are keyed by
    // firstType, so each ELECTRIC_BATTERY variant after the first is dropped too.
    return when (telemetrySetting) {
        is Custom ->
            TelemetryIndicatorsConfig(
                telemetrySetting.items.map { toIndicator(it, telemetryItemsVisibility) },
                DEFAULT_SCROLL_POSITION
            )
        is Default -> {
            // True when no telemetry item has CAR_BATTERY with a BatteryValueImpl, in volts or
            // percent, including an empty list. Then the slot shows DEVICE_BATTERY, otherwise
            // CAR_BATTERY, as the widget settings screen shows Default.
            val needShowDeviceBattery = telemetry.find { itemTelemetry ->
                itemTelemetry.types.any { itemTelemetryType ->
                    itemTelemetryType == ItemTelemetryType.CAR_BATTERY &&
                            itemTelemetry.value is BatteryValueImpl
                }
            } == null
            // Slot order is the SIM pair, then the battery, then the temperature pair. A missing
            // visibility entry shows the first type, SIM_1 or CABIN_TEMPERATURE.
            TelemetryIndicatorsConfig(
                listOf(
                    TelemetryIndicatorConfigMutable(
                        firstType = ItemTelemetryType.SIM_1,
                        secondType = ItemTelemetryType.SIM_2,
                        showFirst = telemetryItemsVisibility[
                            ItemTelemetryType.SIM_1 to ItemTelemetryType.SIM_2
                        ] ?: true
                    ),
                    TelemetryIndicatorConfigImmutable(
                        type = if (needShowDeviceBattery) {
                            ItemTelemetryType.DEVICE_BATTERY
                        } else {
                            ItemTelemetryType.CAR_BATTERY
                        }
                    ),
                    TelemetryIndicatorConfigMutable(
                        firstType = ItemTelemetryType.CABIN_TEMPERATURE,
                        secondType = ItemTelemetryType.ENGINE_TEMPERATURE,
                        showFirst = telemetryItemsVisibility[
                            ItemTelemetryType.CABIN_TEMPERATURE to ItemTelemetryType.ENGINE_TEMPERATURE
                        ] ?: true
                    )
                ),
                DEFAULT_SCROLL_POSITION
            )
        }
        is SyncWithApp ->
            TelemetryIndicatorsConfig(
                visibleTelemetryInApp.map { toIndicator(it, telemetryItemsVisibility) }
                    .distinctBy { indicatorConfig ->
                        when (indicatorConfig) {
                            is TelemetryIndicatorConfigImmutable ->
                                indicatorConfig.type
                            is TelemetryIndicatorConfigMutable ->
                                indicatorConfig.firstType
                        }
                    },
                scrollPosition
            )
    }
}

/**
 * Maps a Custom item from the settings screen to one indicator. The when has no else, so each new
 * TelemetryType value needs a branch here before the code compiles.
 */
private fun toIndicator(
    type: TelemetryType,
    telemetryItemsVisibility: Map<Pair<ItemTelemetryType, ItemTelemetryType>, Boolean>
) =
    when (type) {
        // Uses the same SIM_1/SIM_2 visibility key as the Default slot, so one stored toggle
        // drives both.
        TelemetryType.BALANCE ->
            TelemetryIndicatorConfigMutable(
                firstType = ItemTelemetryType.SIM_1,
                secondType = ItemTelemetryType.SIM_2,
                showFirst = telemetryItemsVisibility[
                    ItemTelemetryType.SIM_1 to ItemTelemetryType.SIM_2
                ] ?: true
            )
        TelemetryType.CAR_BATTERY ->
            TelemetryIndicatorConfigImmutable(ItemTelemetryType.CAR_BATTERY)
        TelemetryType.DEVICE_BATTERY ->
            TelemetryIndicatorConfigImmutable(ItemTelemetryType.DEVICE_BATTERY)
        TelemetryType.CABIN_TEMPERATURE ->
            TelemetryIndicatorConfigImmutable(ItemTelemetryType.CABIN_TEMPERATURE)
        TelemetryType.ENGINE_TEMPERATURE ->
            TelemetryIndicatorConfigImmutable(ItemTelemetryType.ENGINE_TEMPERATURE)
        TelemetryType.HEATER_LIQUID_TEMPERATURE ->
            TelemetryIndicatorConfigImmutable(ItemTelemetryType.HEATER_LIQUID_TEMPERATURE)
        TelemetryType.HEATER_AIR_TEMPERATURE ->
            TelemetryIndicatorConfigImmutable(ItemTelemetryType.HEATER_AIR_TEMPERATURE)
        // FUEL and DISTANCE_TO_EMPTY are separate fixed indicators here; the
        // FUEL/DISTANCE_TO_EMPTY visibility pair is read only by migrateIfNeeded.
        TelemetryType.FUEL ->
            TelemetryIndicatorConfigImmutable(ItemTelemetryType.FUEL)
        TelemetryType.DISTANCE_TO_EMPTY ->
            TelemetryIndicatorConfigImmutable(ItemTelemetryType.DISTANCE_TO_EMPTY)
        // Besides BALANCE, this is the only settings type that becomes a two-type indicator.
        // showFirst selects ELECTRIC_BATTERY over DISTANCE_TO_EMPTY_BATTERY and defaults to true.
        TelemetryType.ELECTRIC_BATTERY ->
            TelemetryIndicatorConfigMutable(
                firstType = ItemTelemetryType.ELECTRIC_BATTERY,
                secondType = ItemTelemetryType.DISTANCE_TO_EMPTY_BATTERY,
                showFirst = telemetryItemsVisibility[
                    ItemTelemetryType.ELECTRIC_BATTERY to ItemTelemetryType.DISTANCE_TO_EMPTY_BATTERY
                ] ?: true
            )
        TelemetryType.MILEAGE ->
            TelemetryIndicatorConfigImmutable(ItemTelemetryType.MILEAGE)
        TelemetryType.MOTOR_HOURS ->
            TelemetryIndicatorConfigImmutable(ItemTelemetryType.MOTOR_HOURS)
        TelemetryType.GPS ->
            TelemetryIndicatorConfigImmutable(ItemTelemetryType.GPS)
        TelemetryType.GSM ->
            TelemetryIndicatorConfigImmutable(ItemTelemetryType.GSM)
    }

/**
 * Maps one entry of the app's visible telemetry onto a state-free indicator type. The app's types
 * encode state such as OK or LOW, percent or volt, and charging or not. Several values map to one
 * indicator, which is why the SyncWithApp branch deduplicates afterwards.
 */
private fun toIndicator(
    telemetryTypeWrapper: TelemetryTypeWrapper,
    telemetryItemsVisibility: Map<Pair<ItemTelemetryType, ItemTelemetryType>, Boolean>
) =
    when (telemetryTypeWrapper.type) {
        // Balance becomes fixed SIM_ACTIVE or SIM_STAND_BY indicators, not the switchable
        // SIM_1/SIM_2 pair that Custom and Default use.
        ru.bravania.sdk.telemetry.domain.model.TelemetryType.BALANCE_ACTIVE_OK,
        ru.bravania.sdk.telemetry.domain.model.TelemetryType.BALANCE_ACTIVE_LOW ->
            TelemetryIndicatorConfigImmutable(ItemTelemetryType.SIM_ACTIVE)
        ru.bravania.sdk.telemetry.domain.model.TelemetryType.BALANCE_STAND_BY_OK,
        ru.bravania.sdk.telemetry.domain.model.TelemetryType.BALANCE_STAND_BY_LOW ->
            TelemetryIndicatorConfigImmutable(ItemTelemetryType.SIM_STAND_BY)
        ru.bravania.sdk.telemetry.domain.model.TelemetryType.CAR_BATTERY_PERCENT_OK,
        ru.bravania.sdk.telemetry.domain.model.TelemetryType.CAR_BATTERY_PERCENT_LOW,
        ru.bravania.sdk.telemetry.domain.model.TelemetryType.CAR_BATTERY_VOLT_OK,
        ru.bravania.sdk.telemetry.domain.model.TelemetryType.CAR_BATTERY_VOLT_LOW ->
            TelemetryIndicatorConfigImmutable(ItemTelemetryType.CAR_BATTERY)
        ru.bravania.sdk.telemetry.domain.model.TelemetryType.DEVICE_BATTERY_PERCENT_OK,
        ru.bravania.sdk.telemetry.domain.model.TelemetryType.DEVICE_BATTERY_PERCENT_LOW,
        ru.bravania.sdk.telemetry.domain.model.TelemetryType.DEVICE_BATTERY_VOLT_OK,
        ru.bravania.sdk.telemetry.domain.model.TelemetryType.DEVICE_BATTERY_VOLT_LOW ->
            TelemetryIndicatorConfigImmutable(ItemTelemetryType.DEVICE_BATTERY)
        // The app's plain TEMPERATURE is shown as CABIN_TEMPERATURE.
        ru.bravania.sdk.telemetry.domain.model.TelemetryType.TEMPERATURE ->
            TelemetryIndicatorConfigImmutable(ItemTelemetryType.CABIN_TEMPERATURE)
        ru.bravania.sdk.telemetry.domain.model.TelemetryType.ENGINE_TEMPERATURE ->
            TelemetryIndicatorConfigImmutable(ItemTelemetryType.ENGINE_TEMPERATURE)
        ru.bravania.sdk.telemetry.domain.model.TelemetryType.HEATER_LIQUID_TEMPERATURE ->
            TelemetryIndicatorConfigImmutable(ItemTelemetryType.HEATER_LIQUID_TEMPERATURE)
        ru.bravania.sdk.telemetry.domain.model.TelemetryType.HEATER_AIR_TEMPERATURE ->
            TelemetryIndicatorConfigImmutable(ItemTelemetryType.HEATER_AIR_TEMPERATURE)
        ru.bravania.sdk.telemetry.domain.model.TelemetryType.FUEL ->
            TelemetryIndicatorConfigImmutable(ItemTelemetryType.FUEL)
        ru.bravania.sdk.telemetry.domain.model.TelemetryType.DISTANCE_TO_EMPTY ->
            TelemetryIndicatorConfigImmutable(ItemTelemetryType.DISTANCE_TO_EMPTY)
        // All four variants yield the same two-type indicator with the same visibility lookup, so
        // only the first survives deduplication.
        ru.bravania.sdk.telemetry.domain.model.TelemetryType.ELECTRIC_BATTERY_PERCENT_NOT_CHARGING,
        ru.bravania.sdk.telemetry.domain.model.TelemetryType.ELECTRIC_BATTERY_PERCENT_CHARGING,
        ru.bravania.sdk.telemetry.domain.model.TelemetryType.ELECTRIC_BATTERY_WATT_NOT_CHARGING,
        ru.bravania.sdk.telemetry.domain.model.TelemetryType.ELECTRIC_BATTERY_WATT_CHARGING ->
            TelemetryIndicatorConfigMutable(
                firstType = ItemTelemetryType.ELECTRIC_BATTERY,
                secondType = ItemTelemetryType.DISTANCE_TO_EMPTY_BATTERY,
                showFirst = telemetryItemsVisibility[
                    ItemTelemetryType.ELECTRIC_BATTERY to ItemTelemetryType.DISTANCE_TO_EMPTY_BATTERY
                ] ?: true
            )
        ru.bravania.sdk.telemetry.domain.model.TelemetryType.MILEAGE ->
            TelemetryIndicatorConfigImmutable(ItemTelemetryType.MILEAGE)
        // MOTORHOURS, GPS_LEVEL and GSM_LEVEL map to the differently named MOTOR_HOURS, GPS and
        // GSM.
        ru.bravania.sdk.telemetry.domain.model.TelemetryType.MOTORHOURS ->
            TelemetryIndicatorConfigImmutable(ItemTelemetryType.MOTOR_HOURS)
        ru.bravania.sdk.telemetry.domain.model.TelemetryType.GPS_LEVEL ->
            TelemetryIndicatorConfigImmutable(ItemTelemetryType.GPS)
        ru.bravania.sdk.telemetry.domain.model.TelemetryType.GSM_LEVEL ->
            TelemetryIndicatorConfigImmutable(ItemTelemetryType.GSM)
    }
