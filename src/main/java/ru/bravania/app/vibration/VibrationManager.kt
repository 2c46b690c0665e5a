/*
 * Abstracts device vibration as either one timed pulse or a repeating pattern.
 */
package ru.bravania.app.vibration

interface VibrationManager {
    fun vibrate(duration: Long)
    fun vibrate(pattern: LongArray, repeatCount: Int)
}
