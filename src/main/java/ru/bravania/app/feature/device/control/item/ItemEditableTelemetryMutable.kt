/*
 * A telemetry entry holding two texts, where showFirstValue picks which one becomes currentValue.
 */
package ru.bravania.app.feature.device.control.item

data class ItemEditableTelemetryMutable(
    override val type: ItemTelemetryType,
    override val firstText: String,
    private val secondText: String,
    val showFirstValue: Boolean,
    override val iconPath: String = ""
) : ItemEditableTelemetry() {
    /**
     * Computed once at construction, so switching the shown text needs copy with a new
     * showFirstValue.
     */
    override val currentValue: String = if (showFirstValue) {
        firstText
    } else {
        secondText
    }
}
