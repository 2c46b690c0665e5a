/*
 * Translates between command alias strings and CmdType values. mapToAlias names every CmdType.
 * mapToEnum accepts a smaller set: arm_keyless, disarm_keyless, reboot and gsm_control are
 * produced by mapToAlias but are not mapped back, so they come out as null along with a logged and
 * reported error.
 */
package ru.bravania.lib.slnet.model

import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.model.cmd.CmdType

internal object CmdTypeMapper {

    /**
     * Matching is exact and case-sensitive, so "ARM" returns null while "arm" returns ARM. Callers
     * must handle the nullable result.
     */
    fun mapToEnum(alias: String): CmdType? = when (alias) {
        "arm" -> CmdType.ARM
        "arm_start" -> CmdType.ARM_START
        "arm_stop" -> CmdType.ARM_STOP
        "ign" -> CmdType.IGN
        "ign_stop" -> CmdType.IGN_STOP
        "ign_start" -> CmdType.IGN_START
        "disarm_trunk" -> CmdType.DISARM_TRUNK
        "out" -> CmdType.OUT
        "lock" -> CmdType.LOCK
        "hijack" -> CmdType.HIJACK
        "call" -> CmdType.CALL
        "tilt_bpass" -> CmdType.TILT_BPASS
        "shock_bpass" -> CmdType.SHOCK_BPASS
        "add_sens_bpass" -> CmdType.ADD_SENS_BPASS
        "poke" -> CmdType.POKE
        "webasto" -> CmdType.WEBASTO
        "getbalance" -> CmdType.GET_BALANCE
        "update_info" -> CmdType.UPDATE_INFO
        "update_position" -> CmdType.UPDATE_POSITION
        "push_message" -> CmdType.PUSH_MESSAGE
        "valet" -> CmdType.VALET
        "hfree" -> CmdType.H_FREE
        "panic" -> CmdType.PANIC
        else -> {
            // The exception is only handed to the reporter and never thrown, so an unknown alias
            // does not interrupt the caller.
            SLog.e("CmdTypeMapper", "[mapToEnum] unexpected cmd alias: %s", alias)
            SLog.report(IllegalStateException("[CmdTypeMapper.mapToEnum] unexpected cmd alias: $alias"))
            null
        }
    }

    /**
     * This when has no else branch, so adding a CmdType constant stops compilation here until it
     * is given an alias.
     */
    fun mapToAlias(cmdType: CmdType): String = when (cmdType) {
        CmdType.ARM -> "arm"
        CmdType.ARM_KEYLESS -> "arm_keyless"
        CmdType.ARM_START -> "arm_start"
        CmdType.ARM_STOP -> "arm_stop"
        CmdType.IGN -> "ign"
        CmdType.IGN_STOP -> "ign_stop"
        CmdType.IGN_START -> "ign_start"
        CmdType.DISARM_KEYLESS -> "disarm_keyless"
        CmdType.DISARM_TRUNK -> "disarm_trunk"
        CmdType.OUT -> "out"
        CmdType.LOCK -> "lock"
        CmdType.HIJACK -> "hijack"
        CmdType.CALL -> "call"
        CmdType.TILT_BPASS -> "tilt_bpass"
        CmdType.SHOCK_BPASS -> "shock_bpass"
        CmdType.ADD_SENS_BPASS -> "add_sens_bpass"
        CmdType.POKE -> "poke"
        CmdType.REBOOT -> "reboot"
        CmdType.WEBASTO -> "webasto"
        CmdType.GET_BALANCE -> "getbalance"
        CmdType.UPDATE_INFO -> "update_info"
        CmdType.UPDATE_POSITION -> "update_position"
        CmdType.PUSH_MESSAGE -> "push_message"
        CmdType.GSM_CONTROL -> "gsm_control"
        CmdType.VALET -> "valet"
        CmdType.H_FREE -> "hfree"
        CmdType.PANIC -> "panic"
    }
}
