/*
 * Splits satellite counts into contiguous, non-overlapping bands from 0 to Int.MAX_VALUE.
 */
package ru.bravania.sdk.device.domain.model

enum class SatelliteStrength(val range: IntRange) {
    DISABLED(0..2),
    BAD(3..3),
    POOR(4..5),
    GOOD(6..9),
    GREAT(10..Int.MAX_VALUE)
}
