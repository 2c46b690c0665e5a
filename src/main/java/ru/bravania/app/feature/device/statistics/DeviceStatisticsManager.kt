/*
 * Builds analytics events for the SIM balance discount plan flow, the main screen's indicators,
 * map and last event, parking payment, the scroll UI setting and informing bottom sheets, and
 * passes each to StatisticsManager.collect followed at once by report. Each method fills one
 * StatEvent.Builder with a fixed event name, object type, subject, space and screen taken from the
 * private constants, plus any custom params from its arguments. Map settings are sent as user
 * attributes rather than events. Indicator lists are turned into strings through the
 * ItemTelemetryType mapping at the bottom. Nothing is stored here, so the methods can be called in
 * any order.
 */
package ru.bravania.app.feature.device.statistics

import ru.bravania.app.feature.device.control.item.ItemTelemetryImpl
import ru.bravania.app.feature.device.control.item.ItemTelemetryType
import ru.bravania.app.informing.InformingType
import ru.bravania.lib.statistics.StatEvent
import ru.bravania.lib.statistics.StatisticsManager
import ru.bravania.lib.statistics.model.StatEventName
import ru.bravania.lib.statistics.model.StatEventObject
import ru.bravania.lib.statistics.model.StatEventSubject
import ru.bravania.sdk.appsettings.domain.model.AppSettings

/**
 * DISCOUNT_PLAN_ACTIVATION_OBJECT_NAME is shared by the success and error events, which differ
 * only in event name and the extra error code param.
 */
private const val DISCOUNT_PLAN_OBJECT_NAME = "discount_plan_option"
private const val DISCOUNT_PLAN_ACTIVATION_OBJECT_NAME = "discount_activation"
private const val DISCOUNT_PLAN_CONFIRMATION_OBJECT_NAME = "discount_confirm"
private const val PARKING_PAY_OBJECT_NAME = "parking_pay"

/**
 * Space and screen values are set in pairs: SIM_SPACE with SIM_BALANCE_SCREEN in all five SIM
 * methods, MAIN_SPACE with one of the three main screens, and so on.
 */
private const val SIM_SPACE = "sim"
private const val SIM_BALANCE_SCREEN = "sim_balance"
private const val MAIN_SPACE = "main"
private const val MAIN_MAP_SCREEN = "main_map"
private const val MAIN_LAST_EVENT_SCREEN = "main_last_event"
private const val MAIN_INDICATORS_SCREEN = "main_indicators"
private const val DEVICE_SPACE = "device"
private const val DEVICE_MENU_SCREEN = "device_screen"
private const val DEVICE_SETTINGS_SPACE = "device_settings"
private const val MAIN_SCREEN_SETTINGS = "main_screen_settings"

/**
 * Keys of the custom params attached to events; several methods reuse KEY_DISCOUNT_PRICE_PARAM.
 */
private const val KEY_DISCOUNT_PRICE_PARAM = "discount_price_rub"
private const val KEY_DISCOUNT_ERROR_CODE_PARAM = "error_code"
private const val KEY_OPERATOR_PARAM = "mobile_operator"
private const val KEY_SCROLL_UI_ENABLED = "scroll_ui"
private const val INFORMING_TYPE_PARAM = "inform_type"
private const val KEY_INDICATOR_NAME_PARAM = "indicator_name"
private const val KEY_VISIBLE_INDICATORS_PARAM = "visible_indicators"
private const val KEY_HIDDEN_INDICATORS_PARAM = "hidden_indicators"

/**
 * Keys of user attributes, used only by collectMapsAttributes.
 */
private const val MAP_TYPE_KEY = "map_type"
private const val MAP_LAYER_KEY = "maps_layer"
private const val MAP_THEME_KEY = "maps_theme"

/**
 * Names sent for indicators; several ItemTelemetryType variants can collapse into one of these
 * names.
 */
private const val CAR_BATTERY_INDICATOR = "car_battery"
private const val DEVICE_BATTERY_INDICATOR = "device_battery"
private const val ELECTRIC_BATTERY_INDICATOR = "electric_battery"
private const val BALANCE_INDICATOR = "balance"
private const val PARKING_INDICATOR = "parking"
private const val TEMPERATURE_INDICATOR = "temperature"
private const val ENGINE_TEMPERATURE_INDICATOR = "engine_temperature"
private const val HEATER_AIR_INDICATOR = "heater_air_temperature"
private const val HEATER_LIQUID_INDICATOR = "heater_liquid_temperature"
private const val FUEL_INDICATOR = "fuel"
private const val DISTANCE_TO_EMPTY_INDICATOR = "distance_to_empty"
private const val MILEAGE_INDICATOR = "mileage"
private const val MOTORHOURS_INDICATOR = "motorhours"
private const val GPS_LEVEL_INDICATOR = "gps_level"
private const val GSM_LEVEL_INDICATOR = "gsm_level"

/**
 * A singleton with no fields, so calls share no state beyond what StatisticsManager keeps.
 */
object DeviceStatisticsManager {

    /**
     * Records a tap on a discount plan option, with the price passed in unchanged as a custom
     * param.
     */
    fun collectTariffTapEvent(price: Int) {
        StatisticsManager
            .collect(
                StatEvent.Builder()
                    .objectName(DISCOUNT_PLAN_OBJECT_NAME)
                    .name(StatEventName.TAP)
                    .obj(StatEventObject.BUTTON)
                    .subject(StatEventSubject.USER)
                    .space(SIM_SPACE)
                    .screen(SIM_BALANCE_SCREEN)
                    .customParam(KEY_DISCOUNT_PRICE_PARAM, price)
                    .build()
            ).report()
    }

    /**
     * Confirm step of the same flow, with the same space, screen and price key as the tap event,
     * so the tap, confirm and activation events carry matching price values.
     */
    fun collectTariffConfirmTapEvent(price: Int) {
        StatisticsManager
            .collect(
                StatEvent.Builder()
                    .objectName(DISCOUNT_PLAN_CONFIRMATION_OBJECT_NAME)
                    .name(StatEventName.CONFIRM)
                    .obj(StatEventObject.BUTTON)
                    .subject(StatEventSubject.USER)
                    .space(SIM_SPACE)
                    .screen(SIM_BALANCE_SCREEN)
                    .customParam(KEY_DISCOUNT_PRICE_PARAM, price)
                    .build()
            ).report()
    }

    /**
     * Activation outcome is an ALERT object, yet its subject stays USER as in the tap events.
     */
    fun collectTariffActivationSuccessEvent(price: Int) {
        StatisticsManager
            .collect(
                StatEvent.Builder()
                    .objectName(DISCOUNT_PLAN_ACTIVATION_OBJECT_NAME)
                    .name(StatEventName.SUCCESS)
                    .obj(StatEventObject.ALERT)
                    .subject(StatEventSubject.USER)
                    .space(SIM_SPACE)
                    .screen(SIM_BALANCE_SCREEN)
                    .customParam(KEY_DISCOUNT_PRICE_PARAM, price)
                    .build()
            ).report()
    }

    /**
     * Same event as the success case except for the ERROR name and a second custom param holding
     * errorCode as given.
     */
    fun collectTariffActivationErrorEvent(price: Int, errorCode: Int) {
        StatisticsManager
            .collect(
                StatEvent.Builder()
                    .objectName(DISCOUNT_PLAN_ACTIVATION_OBJECT_NAME)
                    .name(StatEventName.ERROR)
                    .obj(StatEventObject.ALERT)
                    .subject(StatEventSubject.USER)
                    .space(SIM_SPACE)
                    .screen(SIM_BALANCE_SCREEN)
                    .customParam(KEY_DISCOUNT_PRICE_PARAM, price)
                    .customParam(KEY_DISCOUNT_ERROR_CODE_PARAM, errorCode)
                    .build()
            ).report()
    }

    /**
     * No objectName is set here, so this tap differs from collectTariffTapEvent by that missing
     * name and by the operator param.
     */
    fun collectUpdateBalanceEvent(operator: String) {
        StatisticsManager
            .collect(
                StatEvent.Builder()
                    .name(StatEventName.TAP)
                    .customParam(KEY_OPERATOR_PARAM, operator)
                    .obj(StatEventObject.BUTTON)
                    .subject(StatEventSubject.USER)
                    .space(SIM_SPACE)
                    .screen(SIM_BALANCE_SCREEN)
                    .build()
            ).report()
    }

    /**
     * The indicator name is a free string from the caller and is not checked against the indicator
     * constants below.
     */
    fun collectIndicatorTapEvent(name: String) {
        StatisticsManager
            .collect(
                StatEvent.Builder()
                    .name(StatEventName.TAP)
                    .customParam(KEY_INDICATOR_NAME_PARAM, name)
                    .obj(StatEventObject.BUTTON)
                    .subject(StatEventSubject.USER)
                    .space(MAIN_SPACE)
                    .screen(MAIN_INDICATORS_SCREEN)
                    .build()
            ).report()
    }

    /**
     * Sends object type BANNER on the main map screen under PARKING_PAY_OBJECT_NAME.
     */
    fun collectParkingPayTapEvent() {
        StatisticsManager
            .collect(
                StatEvent.Builder()
                    .name(StatEventName.TAP)
                    .objectName(PARKING_PAY_OBJECT_NAME)
                    .obj(StatEventObject.BANNER)
                    .subject(StatEventSubject.USER)
                    .space(MAIN_SPACE)
                    .screen(MAIN_MAP_SCREEN)
                    .build()
            ).report()
    }

    /**
     * Shares PARKING_PAY_OBJECT_NAME with collectParkingPayTapEvent; it is told apart only by the
     * BUTTON object type and the device space and menu screen.
     */
    fun collectParkingPayBannerTapEvent() {
        StatisticsManager
            .collect(
                StatEvent.Builder()
                    .name(StatEventName.TAP)
                    .objectName(PARKING_PAY_OBJECT_NAME)
                    .obj(StatEventObject.BUTTON)
                    .subject(StatEventSubject.USER)
                    .space(DEVICE_SPACE)
                    .screen(DEVICE_MENU_SCREEN)
                    .build()
            ).report()
    }

    /**
     * Carries neither an objectName nor custom params, so the space, screen and HYPERTEXT object
     * type alone identify it.
     */
    fun collectLastEventTapEvent() {
        StatisticsManager
            .collect(
                StatEvent.Builder()
                    .name(StatEventName.TAP)
                    .obj(StatEventObject.HYPERTEXT)
                    .subject(StatEventSubject.USER)
                    .space(MAIN_SPACE)
                    .screen(MAIN_LAST_EVENT_SCREEN)
                    .build()
            ).report()
    }

    /**
     * Each attribute is followed by its own reportUserAttributes call, so one call makes three
     * reports. Values are the lowercased names, e.g. a constant named DARK is sent as "dark".
     */
    fun collectMapsAttributes(maps: AppSettings.Maps) {
        StatisticsManager.setUserAttribute(MAP_TYPE_KEY, maps.type.name.lowercase()).reportUserAttributes()
        StatisticsManager.setUserAttribute(MAP_LAYER_KEY, maps.layer.name.lowercase()).reportUserAttributes()
        StatisticsManager.setUserAttribute(MAP_THEME_KEY, maps.theme.name.lowercase()).reportUserAttributes()
    }

    /**
     * Sends the Boolean as given under KEY_SCROLL_UI_ENABLED, so the event carries the new state,
     * not the change.
     */
    fun collectScrollableUiToggleEvent(enabled: Boolean) {
        StatisticsManager
            .collect(
                StatEvent.Builder()
                    .name(StatEventName.SWITCH_TOGGLE)
                    .obj(StatEventObject.TOGGLE)
                    .subject(StatEventSubject.USER)
                    .space(DEVICE_SETTINGS_SPACE)
                    .screen(MAIN_SCREEN_SETTINGS)
                    .customParam(KEY_SCROLL_UI_ENABLED, enabled)
                    .build()
            ).report()
    }

    /**
     * The subject is SYSTEM because the sheet is shown without a tap. No screen is set, only
     * MAIN_SPACE. The type is sent as its lowercased name.
     */
    fun collectInformingDialogViewEvent(type: InformingType) {
        StatisticsManager
            .collect(
                StatEvent.Builder()
                    .name(StatEventName.VIEW)
                    .obj(StatEventObject.BOTTOM_SHEET)
                    .subject(StatEventSubject.SYSTEM)
                    .space(MAIN_SPACE)
                    .customParam(INFORMING_TYPE_PARAM, type.name.lowercase())
                    .build()
            ).report()
    }

    /**
     * Reports which indicators are shown and which are hidden in one VIEW event.
     */
    fun collectIndicatorsViewEvent(
        visibleItems: List<ItemTelemetryImpl>,
        hiddenItems: List<ItemTelemetryImpl>
    ) {
        // Both lists become strings through toStatistics. For example, visible Fuel and GPS items
        // with nothing hidden give "[fuel, gps_level]" and "[]". Items that map to the same name
        // show up twice, e.g. "[car_battery, car_battery]".
        StatisticsManager
            .collect(
                StatEvent.Builder()
                    .name(StatEventName.VIEW)
                    .obj(StatEventObject.INDICATOR)
                    .subject(StatEventSubject.SYSTEM)
                    .space(MAIN_SPACE)
                    .screen(MAIN_INDICATORS_SCREEN)
                    .customParam(KEY_VISIBLE_INDICATORS_PARAM, visibleItems.toStatistics())
                    .customParam(KEY_HIDDEN_INDICATORS_PARAM, hiddenItems.toStatistics())
                    .build()
            ).report()
    }

}

// Indicator names of the items, formatted as a list string, e.g. "[fuel, gps_level]"
private fun List<ItemTelemetryImpl>.toStatistics() = map { it.type.toStatistics() }.toString()

/**
 * The when is used as an expression with no else branch, so it has to cover every
 * ItemTelemetryType subtype. A new subtype will not compile until it is mapped here. The Ok/Low
 * and Percent/Volt/Watt variants of each battery map to one shared name, so the level and state
 * are not reported.
 */
private fun ItemTelemetryType.toStatistics() = when (this) {
    is ItemTelemetryType.CarBatteryPercentOk, is ItemTelemetryType.CarBatteryPercentLow,
    is ItemTelemetryType.CarBatteryVoltOk, is ItemTelemetryType.CarBatteryVoltLow -> CAR_BATTERY_INDICATOR
    is ItemTelemetryType.DeviceBatteryPercentOk, is ItemTelemetryType.DeviceBatteryPercentLow,
    is ItemTelemetryType.DeviceBatteryVoltOk, is ItemTelemetryType.DeviceBatteryVoltLow -> DEVICE_BATTERY_INDICATOR
    is ItemTelemetryType.ElectricBatteryPercentCharging, is ItemTelemetryType.ElectricBatteryPercentNotCharging,
    is ItemTelemetryType.ElectricBatteryWattCharging, is ItemTelemetryType.ElectricBatteryWattNotCharging -> ELECTRIC_BATTERY_INDICATOR
    is ItemTelemetryType.Balance -> BALANCE_INDICATOR
    is ItemTelemetryType.ParkingPay -> PARKING_INDICATOR
    is ItemTelemetryType.Temperature -> TEMPERATURE_INDICATOR
    is ItemTelemetryType.EngineTemperature -> ENGINE_TEMPERATURE_INDICATOR
    is ItemTelemetryType.HeaterAirTemperature -> HEATER_AIR_INDICATOR
    is ItemTelemetryType.HeaterLiquidTemperature -> HEATER_LIQUID_INDICATOR
    is ItemTelemetryType.Fuel -> FUEL_INDICATOR
    is ItemTelemetryType.DistanceToEmpty -> DISTANCE_TO_EMPTY_INDICATOR
    is ItemTelemetryType.Mileage -> MILEAGE_INDICATOR
    is ItemTelemetryType.MotorHours -> MOTORHOURS_INDICATOR
    is ItemTelemetryType.GPS -> GPS_LEVEL_INDICATOR
    is ItemTelemetryType.GSM -> GSM_LEVEL_INDICATOR
}
