/*
 * Groups one CmdTask with the slnet Device and CmdInput built for it, plus its SmsFallback, so all
 * four travel together as one immutable value.
 */
package ru.bravania.sdk.cmd.data.engine.worker

import ru.bravania.lib.slnet.model.cmd.CmdInput
import ru.bravania.lib.slnet.model.device.Device
import ru.bravania.sdk.cmd.domain.engine.CmdTask
import ru.bravania.sdk.cmd.domain.exception.SmsFallback

internal data class CmdComposed(
    val task: CmdTask,
    val slnetDevice: Device,
    val slnetInput: CmdInput,
    val fallback: SmsFallback,
)
