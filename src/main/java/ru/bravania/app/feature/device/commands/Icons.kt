/*
 * Defines the string keys of device commands and maps a command item's key to the drawable shown
 * as its icon. The keys are compared with ItemCmd.key. Keys that are not listed fall back to the
 * default command icon. Several keys share one drawable, so an icon does not identify a single
 * command.
 */
package ru.bravania.app.feature.device.commands

import androidx.annotation.DrawableRes
import ru.bravania.app.feature.device.R

/**
 * These values must equal ItemCmd.key exactly, because the icon lookup below compares whole
 * strings.
 */
const val ARM = "arm"
const val DISARM_TRUNK = "disarm_trunk"
const val ADD_SENS_BPASS = "add_sens_bpass"
const val ARM_START = "arm_start"
const val ARM_START_QUIET = "arm_start_quiet"
const val ARM_STOP = "arm_stop"
const val ARM_STOP_QUIET = "arm_stop_quiet"
const val LOCK = "lock"
const val SHOCK_BPASS = "shock_bpass"
const val HIJACK = "hijack"
const val VALET = "valet"
const val PANIC = "panic"
const val DVR = "dvr"
const val IGN = "ign"
const val WEBASTO = "webasto"
const val FLEX_0 = "flex_0"
const val FLEX_1 = "flex_1"
const val FLEX_2 = "flex_2"
const val FLEX_3 = "flex_3"
const val FLEX_4 = "flex_4"
const val FLEX_5 = "flex_5"
const val FLEX_6 = "flex_6"
const val FLEX_7 = "flex_7"
const val FLEX_8 = "flex_8"
const val FLEX_9 = "flex_9"
/**
 * The value has no underscore even though the constant's name has one, so a key built from the
 * name would not match.
 */
const val GET_BALANCE = "getbalance"
const val GSM_CONTROL = "gsm_control"
const val IGN_START = "ign_start"
const val IGN_STOP = "ign_stop"
const val PUSH_MESSAGE = "push_message"
const val REBOOT = "reboot"
const val CALL = "call"

const val UPDATE_INFO = "update_info"
const val UPDATE_POSITION = "update_position"
const val TILT_BPASS = "tilt_bpass"
const val OUT = "out"
/**
 * As with GET_BALANCE, the value is "hfree" with no underscore.
 */
const val H_FREE = "hfree"
const val PUMP = "pump"
const val POKE = "poke"

/**
 * The annotation on the getter lets lint check that callers pass the returned Int only where a
 * drawable resource id is expected.
 */
@get:DrawableRes
val ItemCmd.drawableResId: Int
    get() {
        // A `when` on a String uses equals, so matching is exact and case-sensitive. For example,
        // "ARM" or " arm" falls through to the default icon.
        return when (key) {
            ARM -> R.drawable.ic_car_control_icon_arm
            ARM_START -> R.drawable.ic_car_control_icon_arm_start
            ARM_START_QUIET -> R.drawable.ic_car_control_icon_arm_quiet
            ARM_STOP -> R.drawable.ic_car_control_icon_arm_stop
            ARM_STOP_QUIET -> R.drawable.ic_car_control_icon_disarm_quiet
            LOCK -> R.drawable.ic_car_control_icon_lock
            PANIC -> R.drawable.ic_car_control_icon_panic
            DISARM_TRUNK -> R.drawable.ic_car_control_icon_trunk
            SHOCK_BPASS -> R.drawable.ic_car_control_icon_shock_bpass
            HIJACK -> R.drawable.ic_car_control_icon_hijack
            VALET -> R.drawable.ic_car_control_icon_valet
            DVR -> R.drawable.ic_dashcam_24dp
            IGN -> R.drawable.ic_engine_24dp
            WEBASTO -> R.drawable.ic_car_control_icon_webasto
            // All ten flex keys, FLEX_0 to FLEX_9, share the drawable used by OUT, so these rows
            // look alike.
            FLEX_0 -> R.drawable.ic_car_control_icon_out
            FLEX_1 -> R.drawable.ic_car_control_icon_out
            FLEX_2 -> R.drawable.ic_car_control_icon_out
            FLEX_3 -> R.drawable.ic_car_control_icon_out
            FLEX_4 -> R.drawable.ic_car_control_icon_out
            FLEX_5 -> R.drawable.ic_car_control_icon_out
            FLEX_6 -> R.drawable.ic_car_control_icon_out
            FLEX_7 -> R.drawable.ic_car_control_icon_out
            FLEX_8 -> R.drawable.ic_car_control_icon_out
            FLEX_9 -> R.drawable.ic_car_control_icon_out
            GET_BALANCE -> R.drawable.ic_car_control_icon_balance
            GSM_CONTROL -> R.drawable.ic_car_control_icon_gsm_control
            IGN_START -> R.drawable.ic_car_control_icon_ign_start
            IGN_STOP -> R.drawable.ic_car_control_icon_ign_stop
            // PUSH_MESSAGE and UPDATE_INFO name the default icon explicitly, which gives the same
            // result as leaving them to the else branch.
            PUSH_MESSAGE -> R.drawable.ic_command_default
            REBOOT -> R.drawable.ic_car_control_icon_reboot
            CALL -> R.drawable.ic_car_control_icon_call
            UPDATE_INFO -> R.drawable.ic_command_default
            UPDATE_POSITION -> R.drawable.ic_car_control_icon_get_position
            TILT_BPASS -> R.drawable.ic_car_control_icon_tilt_bpass
            ADD_SENS_BPASS -> R.drawable.ic_car_control_icon_add_sens_bpass
            OUT -> R.drawable.ic_car_control_icon_out
            H_FREE -> R.drawable.ic_car_control_icon_hfree
            PUMP -> R.drawable.ic_gas
            POKE -> R.drawable.ic_car_control_icon_poke

            else -> R.drawable.ic_command_default
        }
    }
