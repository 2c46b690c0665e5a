/*
 * String values that identify commands. Code comparing keys sees only these values, so renaming a
 * constant is harmless but changing a value changes the key.
 */
package ru.bravania.app.cmd

/**
 * Ключи для команд
 */
object CmdKeys {
    const val GSM_CONTROL = "gsm_control"
    const val H_FREE = "hfree"
    const val WEBASTO = "webasto"
    const val POKE = "poke"
    const val OUT = "out"
    const val LOCK = "lock"
    const val IGN = "ign"
    const val DISARM_TRUNK = "disarm_trunk"
    const val ARM = "arm"
    const val PANIC = "panic"
    const val CALL = "call"
    const val GET_BALANCE = "getbalance"
    const val IGN_START = "ign_start"
    const val IGN_STOP = "ign_stop"
    const val IGN_START_MINUTES = "ign_start_nn"
    const val ARM_START = "arm_start"
    const val REBOOT = "reboot"
    const val ARM_STOP = "arm_stop"

    /**
     * The string is motohours_reset, which is spelled differently from the constant name.
     */
    const val MOTORHOURS_RESET = "motohours_reset"
    const val ADD_SENS_BPASS = "add_sens_bpass"
    const val TILT_BPASS = "tilt_bpass"
    const val SHOCK_BPASS = "shock_bpass"
    const val UPDATE_INFO = "update_info"

    const val PUSH_MESSAGE = "push_message"
    const val UPDATE_POSITION = "update_position"
    const val VALET = "valet"
    const val HIJACK = "hijack"
}
