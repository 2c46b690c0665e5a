/*
 * Holds two texts and a flag that picks currentValue; because currentValue sits outside the
 * constructor, equals ignores it and a copy with the flag flipped recomputes it.
 */
package ru.bravania.app.feature.device.control.item

data class ItemTelemetryMutable(
    override val type: ItemTelemetryType,
    override val firstText: String,
    private val secondText: String,
    val showFirstValue: Boolean,
    override val cmdKey: String = "",
    override val iconPath: String = "",
    override val timestamp: String = "",
) : ItemTelemetryImpl() {
    // Chosen once at construction from the two texts
    override val currentValue: String = if (showFirstValue) firstText else secondText
}
