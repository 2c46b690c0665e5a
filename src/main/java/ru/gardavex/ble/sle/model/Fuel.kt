/*
 * Sealed base for fuel readings that nests their unit codes.
 */
package ru.gardavex.ble.sle.model

sealed class Fuel {
    enum class Units (val value: Byte) {
        PERCENT(0),
        LITERS(1),
        HERTZ(2),
        VOLTAGE(3),
        /**
         * 0xFF.toByte() is the signed byte -1.
         */
        INVALID(0xFF.toByte());
    }
}
