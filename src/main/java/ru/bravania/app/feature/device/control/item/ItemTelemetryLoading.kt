/*
 * Singleton placeholder state whose toString gives a fixed name instead of a hash.
 */
package ru.bravania.app.feature.device.control.item

object ItemTelemetryLoading : ItemTelemetry() {
    override fun toString(): String = "ItemTelemetryLoading"
}
