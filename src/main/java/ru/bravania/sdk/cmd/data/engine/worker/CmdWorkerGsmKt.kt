/*
 * Derives how long to wait, in seconds, for a command state. bestfitTimeout adds a 3-second
 * response window to a positive reported timeout, so 30 gives 33. A zero or negative timeout falls
 * back to 240 for ignition keys and 60 otherwise.
 */
package ru.bravania.sdk.cmd.data.engine.worker

import ru.bravania.lib.slnet.model.cmd.CmdState

private const val TAG = "CmdWorkerGsm"
private const val CMD_CALL = "call"
private const val SLNET_DEVICE_STATUS_ONLINE = 1

private const val FIRST = 1L
private const val DELAY_SEC = 1L
private const val MAX_TIMEOUT_ENGINE_SEC = 240L
private const val MAX_TIMEOUT_SEC = 60L
private const val RESPONSE_WINDOW_SEC = 3

private val CmdState.defaultTimeout: Long
    get() = when (cmdKey) {
        "ign" -> MAX_TIMEOUT_ENGINE_SEC
        "ign_start" -> MAX_TIMEOUT_ENGINE_SEC
        "ign_stop" -> MAX_TIMEOUT_ENGINE_SEC
        else -> MAX_TIMEOUT_SEC
    }

internal val CmdState.bestfitTimeout: Long
    get() = when {
        // Если таймаут неизвестен, или равен нулю берем значение по-умолчанию
        timeout <= 0 -> defaultTimeout
        else -> timeout + RESPONSE_WINDOW_SEC
    }
