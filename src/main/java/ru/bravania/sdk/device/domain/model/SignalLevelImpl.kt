/*
 * Holds a signal level and classifies it into a SignalStrength band; min and max default to 0 and
 * 32, the outer ends of those bands.
 */
package ru.bravania.sdk.device.domain.model

data class SignalLevelImpl(
    val value: Int,
    val min: Int = SignalStrength.DISABLED.range.first,
    val max: Int = SignalStrength.GREAT.range.last
): SignalLevel() {
    /**
     * Tries the six bands in order and returns the first range holding value; 25 misses every band
     * up to MODERATE (20..23) and lands in GOOD (24..27). min and max are not consulted.
     */
    fun getStrength(): SignalStrength {
        SignalStrength.DISABLED.range.let {
            if (value in it) return SignalStrength.DISABLED
        }
        SignalStrength.BAD.range.let {
            if (value in it) return SignalStrength.BAD
        }
        SignalStrength.POOR.range.let {
            if (value in it) return SignalStrength.POOR
        }
        SignalStrength.MODERATE.range.let {
            if (value in it) return SignalStrength.MODERATE
        }
        SignalStrength.GOOD.range.let {
            if (value in it) return SignalStrength.GOOD
        }
        SignalStrength.GREAT.range.let {
            if (value in it) return SignalStrength.GREAT
        }
        // Reached for values below 0 or above 32, which match no band; a value of 40 reports
        // DISABLED, not GREAT.
        return SignalStrength.DISABLED
    }
}
