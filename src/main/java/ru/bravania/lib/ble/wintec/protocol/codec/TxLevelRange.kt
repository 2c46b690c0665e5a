/*
 * Transmit power level bytes on two scales: V1 has four steps from OFF (0) to HIGH (3), and V2 has
 * eight from OFF (0) to FARTHEST (7).
 */
package ru.bravania.lib.ble.wintec.protocol.codec

internal object TxLevelRange {

    object V1 {
        const val OFF: Byte = 0
        const val LOW: Byte = 1
        const val MIDDLE: Byte = 2
        const val HIGH: Byte = 3
    }

    object V2 {
        const val OFF: Byte = 0
        const val NEAREST: Byte = 1
        const val EVEN_NEARER: Byte = 2
        const val NEARER: Byte = 3
        const val DEFAULT: Byte = 4
        const val FARTHER: Byte = 5
        const val EVEN_FARTHER: Byte = 6
        const val FARTHEST: Byte = 7
    }
}
