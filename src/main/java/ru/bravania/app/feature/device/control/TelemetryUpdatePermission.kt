/*
 * Answer to whether a telemetry update may proceed: Approved carries the ItemTelemetryImpl, and
 * Declined carries nothing.
 */
package ru.bravania.app.feature.device.control

import ru.bravania.app.feature.device.control.item.ItemTelemetryImpl

sealed class TelemetryUpdatePermission {
    class Approved(val item: ItemTelemetryImpl): TelemetryUpdatePermission()
    object Declined: TelemetryUpdatePermission()
}
