/*
 * Bundles a WintecCmd with its CmdTargetValue in one data class.
 */
package ru.bravania.sdk.cmd.data.engine.worker

import ru.bravania.lib.ble.wintec.model.WintecCmd
import ru.bravania.sdk.cmd.domain.engine.CmdTargetValue

internal data class WintecCmdComposed(
    val wintecCmd: WintecCmd,
    val targetValue: CmdTargetValue,
)
