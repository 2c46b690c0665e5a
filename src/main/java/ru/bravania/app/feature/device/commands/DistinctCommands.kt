/*
 * Groups a device's id, its status and an optional mode into one value compared by content.
 */
package ru.bravania.app.feature.device.commands

import ru.bravania.sdk.device.domain.model.Mode
import ru.bravania.sdk.device.domain.model.Status

internal data class DistinctCommands(
        val deviceId: Long,
        val deviceStatus: Status,
        val deviceMode: Mode?
)
