/*
 * Groups four timers; each one not passed in defaults to a fresh ItemTimer.
 */
package ru.bravania.app.wearengine.model

private const val EMPTY = ""
private const val DEFAULT_SECONDS = 0

data class Timers(
    val engine: ItemTimer = ItemTimer(),
    val webasto: ItemTimer = ItemTimer(),
    val dvr: ItemTimer = ItemTimer(),
    val parkingPay: ItemTimer = ItemTimer(),
)
