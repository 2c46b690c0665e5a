/*
 * Holds a satellite count and classifies it into a SatelliteStrength band; min and max default to
 * 0 and Int.MAX_VALUE, the outer ends of those bands.
 */
package ru.bravania.sdk.device.domain.model

data class SatelliteCountImpl(
    val value: Int,
    val min: Int = SatelliteStrength.DISABLED.range.first,
    val max: Int = SatelliteStrength.GREAT.range.last
): SatelliteCount() {
    /**
     * Tries the bands in order from DISABLED to GREAT and returns the first range holding value; 7
     * misses 0..2, 3..3 and 4..5 and lands in GOOD. min and max play no part.
     */
    fun getStrength(): SatelliteStrength {
        SatelliteStrength.DISABLED.range.let {
            if (value in it) return SatelliteStrength.DISABLED
        }
        SatelliteStrength.BAD.range.let {
            if (value in it) return SatelliteStrength.BAD
        }
        SatelliteStrength.POOR.range.let {
            if (value in it) return SatelliteStrength.POOR
        }
        SatelliteStrength.GOOD.range.let {
            if (value in it) return SatelliteStrength.GOOD
        }
        SatelliteStrength.GREAT.range.let {
            if (value in it) return SatelliteStrength.GREAT
        }
        // Reached only for negative counts, since the bands cover 0 upward; these report DISABLED.
        return SatelliteStrength.DISABLED
    }
}
