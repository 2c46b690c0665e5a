/*
 * Extension properties that classify commands by key and read on/off flags from a raw
 * SleDeviceStatus, used by CmdWorkerBleSL for its timeout choice and toggle logic.
 */
package ru.bravania.sdk.cmd.data.engine.worker

import ru.gardavex.ble.sle.model.ExtDevicesState
import ru.gardavex.ble.sle.model.SleDeviceStatus
import ru.bravania.sdk.cmd.domain.model.Cmd
import ru.bravania.sdk.cmd.domain.model.PropertyDependant

internal val Cmd.isToggle: Boolean get() = affected is PropertyDependant

internal val Cmd.isEngineRelated: Boolean
    get() = when (key) {
        "ign_start",
        "ign_stop",
        "ign" -> true
        else -> false
    }

internal val Cmd.isWebastoRelated: Boolean
    get() = when (key) {
        "webasto_on",
        "webasto_off",
        "webasto" -> true
        else -> false
    }

// Guard states 1 and 9 both count as armed
internal val SleDeviceStatus.arm: Boolean
    get() = guardState.toInt() == 1 || guardState.toInt() == 9

/**
 * Counts as running if either the state code matches or the running flag is set.
 */
internal val SleDeviceStatus.engine: Boolean
    get() = engineState.toInt() == 2 || flag.isEngRunning

internal val SleDeviceStatus.valet: Boolean get() = guardState.toInt() == 6

internal val SleDeviceStatus.webasto: Boolean get() = webastoState.toInt() == 2

internal val SleDeviceStatus.dvr: Boolean
    get() {
        // A missing or differently typed extDevicesState reads as false; otherwise both DVR flags
        // must be set.
        return (extDevicesState as? ExtDevicesState)?.run {
            isDvrActivated and isDvrEnabled
        } ?: false
    }
