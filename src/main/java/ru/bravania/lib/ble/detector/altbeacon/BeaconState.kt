/*
 * Region states as reported to the stream, converted from AltBeacon's integer region state.
 */
package ru.bravania.lib.ble.detector.altbeacon

enum class BeaconState {
    UNDEFINED,
    INSIDE,
    OUTSIDE;

    companion object {
        /**
         * 0 maps to OUTSIDE and 1 to INSIDE; any other value, such as 2 or -1, maps to UNDEFINED.
         */
        fun valueOf(value: Int): BeaconState {
            return when (value) {
                0 -> OUTSIDE
                1 -> INSIDE
                else -> UNDEFINED
            }
        }
    }
}
