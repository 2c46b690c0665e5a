/*
 * Contract for turning a device status into display text.
 */
package ru.bravania.app.feature.device.common

import ru.bravania.app.feature.device.model.StatusType

interface StatusTypeTextProvider {
    fun getDescription(status: StatusType): String
}
