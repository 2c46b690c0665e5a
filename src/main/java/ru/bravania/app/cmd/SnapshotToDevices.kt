/*
 * Internal pairing of a command states snapshot with Device objects keyed by Long.
 */
package ru.bravania.app.cmd

import ru.bravania.sdk.cmd.domain.engine.CmdStatesSnapshot
import ru.bravania.sdk.device.domain.model.Device

internal data class SnapshotToDevices(
    val snapshot: CmdStatesSnapshot,
    val devices: Map<Long, Device>,
)
