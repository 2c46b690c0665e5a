/*
 * Maps each supported widget command to a key string, an engine target value, and an optional
 * replacement SMS text.
 */
package ru.bravania.app.feature.emergencywidget.model

import ru.bravania.sdk.cmd.domain.engine.CmdTargetValue
import ru.bravania.sdk.cmd.domain.engine.CmdTargetValueNone
import ru.bravania.sdk.cmd.domain.engine.CmdTargetValueOff
import ru.bravania.sdk.cmd.domain.engine.CmdTargetValueOn

/**
 * Keys may repeat, as VALET_OFF and VALET_ON share "valet", so a key alone cannot pick an entry
 * and must be paired with target.
 */
enum class SupportedCommands(
        val key: String,
        val target: CmdTargetValue,
        val overrideSms: String? = null) {

    CALL("call", CmdTargetValueNone),
    ARM_STOP("arm_stop", CmdTargetValueOff),
    ARM_START("arm_start", CmdTargetValueOn),
    VALET_OFF("valet", CmdTargetValueOff),
    VALET_ON("valet", CmdTargetValueOn),
    /**
     * This is the only entry that sets overrideSms, and every other entry leaves it null.
     */
    HIJACK_OFF("hijack", CmdTargetValueOff, "30 "),
    IGN_START("ign_start", CmdTargetValueOn),
    IGN_STOP("ign_stop", CmdTargetValueOff)
}
