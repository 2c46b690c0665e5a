/*
 * Holds the fixed GATT UUIDs the Wintec transport looks up, grouped in nested objects. Each
 * characteristic sits under the service that declares it, as in Service.InOut.IN under
 * Service.IN_OUT. The client configuration descriptor is kept apart under Descriptor.
 */
package ru.bravania.lib.ble.wintec.transport

import java.util.UUID

internal object BleUuid {

    object Service {

        /**
         * Every value here is a 16-bit id placed in the Bluetooth base UUID form
         * 0000xxxx-0000-1000-8000-00805F9B34FB, so only the first group differs between entries.
         */
        val INFO: UUID = UUID.fromString("0000180A-0000-1000-8000-00805F9B34FB")

        object Device {

            val NAME: UUID = UUID.fromString("00002A00-0000-1000-8000-00805F9B34FB")
            val MANUFACTURER: UUID = UUID.fromString("00002A29-0000-1000-8000-00805F9B34FB")
            val MODEL: UUID = UUID.fromString("00002A24-0000-1000-8000-00805F9B34FB")
            val SERIAL: UUID = UUID.fromString("00002A25-0000-1000-8000-00805F9B34FB")
            val HARDWARE: UUID = UUID.fromString("00002A27-0000-1000-8000-00805F9B34FB")
            val FIRMWARE: UUID = UUID.fromString("00002A26-0000-1000-8000-00805F9B34FB")
            val SOFTWARE: UUID = UUID.fromString("00002A28-0000-1000-8000-00805F9B34FB")
        }

        val IN_OUT: UUID = UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB")

        /**
         * IN and OUT are looked up inside the service found by IN_OUT, so both objects must change
         * together.
         */
        object InOut {

            val IN: UUID = UUID.fromString("0000FFF1-0000-1000-8000-00805F9B34FB")
            val OUT: UUID = UUID.fromString("0000FFF2-0000-1000-8000-00805F9B34FB")
        }

        val TX_POWER: UUID = UUID.fromString("00001804-0000-1000-8000-00805F9B34FB")

        object TxPower {

            val LEVEL: UUID = UUID.fromString("00002A07-0000-1000-8000-00805F9B34FB")
        }
    }

    object Descriptor {

        /**
         * getConfigurationDescriptor in BluetoothGatt.kt fetches the descriptor by this UUID, and
         * the notification helpers there store their values in it.
         */
        val CLIENT_CHARACTERISTIC_CONFIGURATION: UUID =
                UUID.fromString("00002902-0000-1000-8000-00805F9B34FB")
    }
}
