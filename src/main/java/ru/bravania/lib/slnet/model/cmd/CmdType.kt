/*
 * Enumerates the command kinds as plain constants with no fields, so each one's ordinal follows
 * its declaration order.
 */
package ru.bravania.lib.slnet.model.cmd

enum class CmdType {
    IGN, ARM,
    ARM_STOP, ARM_START, IGN_STOP, IGN_START,
    HIJACK, VALET, POKE, OUT,
    CALL, REBOOT, SHOCK_BPASS,
    ADD_SENS_BPASS, TILT_BPASS,
    WEBASTO, GSM_CONTROL,
    H_FREE, DISARM_TRUNK,
    PANIC, GET_BALANCE,
    UPDATE_INFO, LOCK, ARM_KEYLESS,
    DISARM_KEYLESS, UPDATE_POSITION,
    PUSH_MESSAGE
}
