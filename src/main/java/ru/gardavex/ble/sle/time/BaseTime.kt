package ru.gardavex.ble.sle.time

/**
 * Start of the unit's clock, in milliseconds since the epoch. The unit counts seconds from the Unix
 * epoch, the same base its timestamps are decoded with.
 */
val baseTime: Long = 0L
