/*
 * Five event-category flags for filtering the history, all on by default.
 */
package ru.bravania.app.feature.device.history

data class Filter(
    val armEvent: Boolean = true,
    val alertEvent: Boolean = true,
    val subsystemsEvent: Boolean = true,
    val commonEvent: Boolean = true,
    val sensorsEvent: Boolean = true
)
