package ru.bravania.sdk.cmd.data.engine.worker

import ru.bravania.lib.slnet.model.cmd.CmdInput
import ru.bravania.lib.slnet.model.device.Device
import ru.bravania.sdk.cmd.domain.engine.CmdTargetValue
import ru.bravania.sdk.cmd.domain.engine.CmdTask
import ru.bravania.sdk.cmd.domain.exception.SmsFallback

/**
 * Для `GSM`-устройств объединяет [CmdTask] для работы с внутренним движком
 * и [Device] / [CmdInput] для работы с `SL.Net`.
 */
internal data class GsmCmdComposed(
    val task: CmdTask,
    val targetValue: CmdTargetValue,
    val fallback: SmsFallback,
    val slnetDevice: Device,
    val slnetInput: CmdInput,
)
