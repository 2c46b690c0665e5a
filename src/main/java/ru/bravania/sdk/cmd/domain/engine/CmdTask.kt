/*
 * Bundles one command request for a device; forceSmsSend defaults to false and source to
 * CmdSource.USER.
 */
package ru.bravania.sdk.cmd.domain.engine

import ru.bravania.sdk.cmd.domain.model.Cmd
import ru.bravania.sdk.cmd.domain.model.CmdSource

data class CmdTask(
    val deviceId: Long, val address: String, val phone: String,
    val cmd: Cmd, val cmdStateType: CmdStateType,
    val forceSmsSend: Boolean = false, val source: CmdSource = CmdSource.USER
)
