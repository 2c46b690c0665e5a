/*
 * Groups string command keys into affected properties, single commands and toggles. Several
 * Affected and Toggle constants hold identical strings, so a key string alone does not reveal
 * which group it was taken from.
 */
package ru.bravania.sdk.cmd.domain.model

object CmdKeys {

    /**
     * Every value here also appears in Toggle with the same string.
     */
    object Affected {
        const val IGN = "ign"
        const val ARM = "arm"
        const val HIJACK = "hijack"
        const val VALET = "valet"
        const val WEBASTO = "webasto"
        const val DVR = "dvr"
        const val H_FREE = "hfree"
    }

    object Single {
        const val UPDATE_INFO = "update_info"
        const val IGN_START = "ign_start"
        const val IGN_START_MINUTES = "ign_start_nn"
        const val IGN_STOP = "ign_stop"
        const val WEBASTO_ON = "webasto_on"
        const val WEBASTO_OFF = "webasto_off"
        const val ARM_START = "arm_start"
        const val ARM_STOP = "arm_stop"
        const val ARM_START_QUIET = "arm_start_quiet"
        const val ARM_STOP_QUIET = "arm_stop_quiet"
        const val POKE = "poke"
        const val PANIC = "panic"
        const val REBOOT = "reboot"
        const val GSM_CONTROL = "gsm_control"
        /**
         * Unlike most keys here, this string has no underscore between words.
         */
        const val GET_BALANCE = "getbalance"
        const val MOTORHOURS_RESET = "motohours_reset"
        const val CALL = "call"
        const val DISARM_TRUNK = "disarm_trunk"
        const val PUSH_MESSAGE = "push_message"
        const val UPDATE_POSITION = "update_position"

        /**
         * ALL is a mutable Array holding eight selected keys, not every Single constant, and a
         * contains check on it scans linearly.
         */
        val ALL = arrayOf(
            IGN_START, IGN_STOP, ARM_START, ARM_STOP, POKE, DISARM_TRUNK, ARM_START_QUIET,
            ARM_STOP_QUIET
        )
    }

    object Toggle {
        const val IGN = "ign"
        const val ARM = "arm"
        const val HIJACK = "hijack"
        const val VALET = "valet"
        const val H_FREE = "hfree"
        const val SHOCK_BPASS = "shock_bpass"
        const val ADD_SENS_BPASS = "add_sens_bpass"
        const val ARM_QUIET = "arm_quiet"
        const val TILT_BPASS = "tilt_bpass"
        const val WEBASTO = "webasto"
        const val OUT = "out"
        const val LOCK = "lock"
        const val DVR = "dvr"

        /**
         * ALL is a read-only List of all thirteen Toggle constants, in declaration order.
         */
        val ALL = listOf(
            IGN, ARM, HIJACK, VALET, H_FREE, SHOCK_BPASS, ADD_SENS_BPASS, ARM_QUIET, TILT_BPASS, WEBASTO, OUT, LOCK,
            DVR
        )
    }
}
