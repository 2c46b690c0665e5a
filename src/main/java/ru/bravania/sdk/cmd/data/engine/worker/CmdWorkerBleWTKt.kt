/*
 * Extension helpers on Cmd: isToggle marks commands whose affected value is PropertyDependant, and
 * isEngineRelated marks the three ignition keys.
 */
package ru.bravania.sdk.cmd.data.engine.worker

import ru.bravania.sdk.cmd.domain.model.Cmd
import ru.bravania.sdk.cmd.domain.model.PropertyDependant

private const val TAG = "CmdWorkerBleWT"
private const val TIMEOUT: Long = 10000L
private const val ENGINE_TIMEOUT: Long = 180000L

internal fun Cmd.isToggle() = this.affected is PropertyDependant

internal fun Cmd.isEngineRelated(): Boolean = when (this.key) {
    "ign" -> true
    "ign_start" -> true
    "ign_stop" -> true
    else -> false
}
