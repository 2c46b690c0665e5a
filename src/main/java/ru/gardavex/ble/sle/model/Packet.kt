/*
 * Groups the byte codes for control and status packets into nested interfaces whose companion
 * objects hold the constants.
 */
package ru.gardavex.ble.sle.model

interface Packet {

    interface Control {

        interface Type {

            companion object {
                /**
                 * 0xF0 exceeds Byte.MAX_VALUE, so toByte wraps it to -16, and
                 * DIAG_PACKAGE_BLE_MODE uses the same value.
                 */
                const val ACTION: Byte = 0xF0.toByte()
            }
        }

        interface Action {

            companion object {
                const val DOWN: Byte = 0
                const val HOLD: Byte = 1
                const val UP: Byte = 2
                const val MODE: Byte = 3
            }
        }

        companion object {
            /**
             * Unlike the other codes, these are plain vals rather than const.
             */
            val GREEN: Byte = 1
            val RED: Byte = 2
            val YELLOW: Byte = 3
        }
    }

    interface Status {

        interface Type {

            companion object {
                const val DIAG_PACKAGE_BLE_MODE: Byte = 0xF0.toByte()
                const val DIAG_PACKAGE_BLE_CUR_STATE: Byte = 0x20.toByte()
                const val DIAG_PACKAGE_BLE_TELEMETRY: Byte = 0x21.toByte()
            }
        }
    }
}
