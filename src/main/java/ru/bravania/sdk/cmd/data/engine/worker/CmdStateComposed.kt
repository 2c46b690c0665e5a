/*
 * Pairs one CmdTask with a slnet CmdState and its SmsFallback, so they are carried together as one
 * immutable value.
 */
package ru.bravania.sdk.cmd.data.engine.worker

import ru.bravania.lib.slnet.model.cmd.CmdState
import ru.bravania.sdk.cmd.domain.engine.CmdTask
import ru.bravania.sdk.cmd.domain.exception.SmsFallback

internal data class CmdStateComposed(
    val task: CmdTask,
    val slnetState: CmdState,
    val fallback: SmsFallback,
)
