/*
 * Translates between device function alias strings and Function values in both directions. The two
 * methods list the same pairs, so an alias taken to a Function and back returns the same string.
 * Several aliases differ from the constant names: trunk_sharing is TRUNK, battery_start is
 * R_START_BATTERY, rstart_cfg is R_START_CFG and on_run_ahjack is HIJACK_ALLOWED_WHEN_ENGINE_OFF.
 */
package ru.bravania.lib.slnet.model

import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.model.device.Function

internal object FunctionMapper {

    /**
     * Matching is exact and case-sensitive: "ble2" gives BLE_2, while "BLE2" or "ble_2" gives
     * null. A null result means the alias was not recognised, and callers must decide whether to
     * drop that function or treat it as an error.
     */
    internal fun mapToEnum(alias: String): Function? = when (alias) {
        "state" -> Function.STATE
        "info" -> Function.INFO
        "events" -> Function.EVENTS
        "controls" -> Function.CONTROLS
        "controls_restricted" -> Function.CONTROLS_RESTRICTED
        "prolong_rstart" -> Function.PROLONG_RSTART
        "prolong_webasto" -> Function.PROLONG_WEBASTO
        "position" -> Function.POSITION
        "tracking" -> Function.TRACKING
        "geofences" -> Function.GEOFENCES
        "mon_cfg" -> Function.MON_CFG
        "push" -> Function.PUSH
        "hfree" -> Function.H_FREE
        "offless_hijack" -> Function.OFFLESS_HIJACK
        "shock_cfg" -> Function.SHOCK_CFG
        "obd_params" -> Function.OBD_PARAMS
        "adv_guard" -> Function.ADV_GUARD
        "adv_state" -> Function.ADV_STATE
        "adv_controls" -> Function.ADV_CONTROLS
        "ble" -> Function.BLE
        "ble2" -> Function.BLE_2
        "ble_gen5" -> Function.BLE_GEN5
        "eng_sensor" -> Function.ENG_SENSOR
        "int_sensor" -> Function.INT_SENSOR
        "rstart_cfg" -> Function.R_START_CFG
        "webasto_cfg" -> Function.WEBASTO_CFG
        "xml_cfg" -> Function.XML_CFG
        "superuser" -> Function.SUPER_USER
        "gsm" -> Function.GSM
        "vision" -> Function.VISION
        "reed" -> Function.REED
        "trunk_sharing" -> Function.TRUNK
        "battery_start" -> Function.R_START_BATTERY
        "obd_vbat_chart" -> Function.OBD_VBAT_CHART
        "parking_pay" -> Function.PARKING_PAY
        "parking_pay_auto_stop" -> Function.PARKING_PAY_AUTO_STOP
        "wakeups" -> Function.WAKEUPS
        "gsm_control" -> Function.GSM_CONTROL
        "smart_comfort" -> Function.SMART_COMFORT
        "reminders" -> Function.REMINDERS
        "motorhours_reset" -> Function.MOTORHOURS_RESET
        "icon_here" -> Function.ICON_HERE
        "scoring" -> Function.SCORING
        "on_run_ahjack" -> Function.HIJACK_ALLOWED_WHEN_ENGINE_OFF
        else -> {
            // An unknown alias is logged with its raw text so the failing input can be seen in the
            // logs.
            SLog.e("FunctionMapper", "[mapToEnum] unexpected function alias: %s", alias)
            // The IllegalStateException is handed to the reporter and never thrown, so reading a
            // list of aliases goes on past an unknown one and only that entry yields null.
            SLog.report(IllegalStateException("[FunctionMapper.mapToEnum] unexpected function alias: $alias"))
            null
        }
    }

    /**
     * This when has no else branch, so adding a Function constant stops compilation here until it
     * is given an alias. For the round trip to keep working, the same alias must also be added to
     * mapToEnum, since that method has an else branch and would quietly return null for it.
     */
    internal fun mapToAlias(function: Function): String = when (function) {
        Function.STATE -> "state"
        Function.INFO -> "info"
        Function.EVENTS -> "events"
        Function.CONTROLS -> "controls"
        Function.CONTROLS_RESTRICTED -> "controls_restricted"
        Function.PROLONG_RSTART -> "prolong_rstart"
        Function.PROLONG_WEBASTO -> "prolong_webasto"
        Function.POSITION -> "position"
        Function.TRACKING -> "tracking"
        Function.GEOFENCES -> "geofences"
        Function.MON_CFG -> "mon_cfg"
        Function.PUSH -> "push"
        Function.H_FREE -> "hfree"
        Function.OFFLESS_HIJACK -> "offless_hijack"
        Function.SHOCK_CFG -> "shock_cfg"
        Function.OBD_PARAMS -> "obd_params"
        Function.ADV_GUARD -> "adv_guard"
        Function.ADV_STATE -> "adv_state"
        Function.ADV_CONTROLS -> "adv_controls"
        Function.BLE -> "ble"
        Function.BLE_2 -> "ble2"
        Function.BLE_GEN5 -> "ble_gen5"
        Function.ENG_SENSOR -> "eng_sensor"
        Function.INT_SENSOR -> "int_sensor"
        Function.R_START_CFG -> "rstart_cfg"
        Function.WEBASTO_CFG -> "webasto_cfg"
        Function.XML_CFG -> "xml_cfg"
        Function.SUPER_USER -> "superuser"
        Function.GSM -> "gsm"
        Function.VISION -> "vision"
        Function.REED -> "reed"
        Function.TRUNK -> "trunk_sharing"
        Function.R_START_BATTERY -> "battery_start"
        Function.OBD_VBAT_CHART -> "obd_vbat_chart"
        Function.PARKING_PAY -> "parking_pay"
        Function.PARKING_PAY_AUTO_STOP -> "parking_pay_auto_stop"
        Function.WAKEUPS -> "wakeups"
        Function.GSM_CONTROL -> "gsm_control"
        Function.SMART_COMFORT -> "smart_comfort"
        Function.REMINDERS -> "reminders"
        Function.MOTORHOURS_RESET -> "motorhours_reset"
        Function.ICON_HERE -> "icon_here"
        Function.SCORING -> "scoring"
        // The alias for this constant does not follow its name, so any change to it must be made
        // in both methods.
        Function.HIJACK_ALLOWED_WHEN_ENGINE_OFF -> "on_run_ahjack"
    }
}
