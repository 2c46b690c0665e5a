/*
 * Six boolean event-category switches, each defaulting to true, so Filter() has every one enabled.
 */
package ru.bravania.sdk.history.domain.model

data class Filter(
    val armEvent: Boolean = true,
    val alertEvent: Boolean = true,
    val subsystemsEvent: Boolean = true,
    val commonEvent: Boolean = true,
    val sensorsEvent: Boolean = true,
    val parkingPayEvent: Boolean = true
)
