package ru.bravania.sdk.cmd.data.engine.worker

import ru.gardavex.ble.sle.model.VariableBle
import ru.gardavex.ble.sle.model.VariableBleEmpty
import ru.bravania.sdk.cmd.domain.engine.CmdTargetValue

/**
 * @param params дополнительные аргументы команды, по умолчанию пустой список.
 */
internal data class SleCmdComposed(
    val sleCmd: Byte,
    val targetValue: CmdTargetValue,
    val params: List<VariableBle> = VariableBleEmpty,
)
