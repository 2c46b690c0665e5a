/*
 * Holds a GsmCmdComposed together with an SL.Net CmdState as one value.
 */
package ru.bravania.sdk.cmd.data.engine.worker

import ru.bravania.lib.slnet.model.cmd.CmdState

internal data class GsmCmdStateComposed(
    val cmdComposed: GsmCmdComposed,
    val slnetState: CmdState,
)
