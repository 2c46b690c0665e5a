/*
 * Groups the GATT UUIDs the library works with, using nested interfaces purely as namespaces so
 * each characteristic sits under its service, as in BleUuidExt.Service.Battery.LEVEL. Every value
 * is the Bluetooth Base UUID with only its 16-bit short field changed. The constants live in
 * companion objects, so they are reached through the interface name and need no instance.
 */
package ru.bravania.lib.ble.common.model

import java.util.UUID

interface BleUuidExt {

    interface Descriptor {
        companion object {
            /**
             * Standard Client Characteristic Configuration descriptor: writing it turns
             * notifications or indications on or off for its characteristic. UUID equality
             * compares bits, so the uppercase hex here still matches the lowercase form a device
             * reports.
             */
            val CLIENT_CHARACTERISTIC_CONFIGURATION: UUID = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB")
        }
    }

    /**
     * Service UUIDs; each nested interface below holds the characteristics of the matching
     * service.
     */
    interface Service {
        companion object {
            /**
             * The first three are standard services: Human Interface Device, Device Information
             * and Battery.
             */
            val HID: UUID = UUID.fromString("00001812-0000-1000-8000-00805F9B34FB")
            val DEVICE: UUID = UUID.fromString("0000180A-0000-1000-8000-00805F9B34FB")
            val BATTERY: UUID = UUID.fromString("0000180F-0000-1000-8000-00805F9B34FB")
            val COMMON: UUID = UUID.fromString("0000D100-0000-1000-8000-00805F9B34FB")
            val APPLICATION: UUID = UUID.fromString("0000D120-0000-1000-8000-00805F9B34FB")
            val SETTINGS: UUID = UUID.fromString("0000D121-0000-1000-8000-00805F9B34FB")
        }

        interface Hid {
            companion object {
                /**
                 * Standard HID Information characteristic of the HID service.
                 */
                val INFO: UUID = UUID.fromString("00002A4A-0000-1000-8000-00805F9B34FB")
            }
        }

        /**
         * Characteristics of the Device Information service, read to identify the peripheral.
         */
        interface Device {
            companion object {
                val MANUFACTURER: UUID = UUID.fromString("00002A29-0000-1000-8000-00805F9B34FB")
                val MODEL: UUID = UUID.fromString("00002A24-0000-1000-8000-00805F9B34FB")
                val SERIAL: UUID = UUID.fromString("00002A25-0000-1000-8000-00805F9B34FB")
                val HARDWARE: UUID = UUID.fromString("00002A26-0000-1000-8000-00805F9B34FB")
                val SOFTWARE: UUID = UUID.fromString("00002A27-0000-1000-8000-00805F9B34FB")
                /**
                 * PnP ID is a standard characteristic that holds vendor and product identifiers as
                 * binary fields, not text.
                 */
                val PNP_ID: UUID = UUID.fromString("00002A50-0000-1000-8000-00805F9B34FB")
            }
        }

        interface Battery {
            companion object {
                /**
                 * Standard Battery Level characteristic: a single byte giving the charge as a
                 * percentage.
                 */
                val LEVEL: UUID = UUID.fromString("00002A19-0000-1000-8000-00805F9B34FB")
            }
        }

        interface Common {
            companion object {
                val VERSION: UUID = UUID.fromString("0000D200-0000-1000-8000-00805F9B34FB")
                val TUNNEL_SYNC: UUID = UUID.fromString("0000D201-0000-1000-8000-00805F9B34FB")
                val TUNNEL_DATA: UUID = UUID.fromString("0000D202-0000-1000-8000-00805F9B34FB")
                val RSSI: UUID = UUID.fromString("0000D203-0000-1000-8000-00805F9B34FB")
                val STATUS: UUID = UUID.fromString("0000D204-0000-1000-8000-00805F9B34FB")
                val DUMMY: UUID = UUID.fromString("0000D205-0000-1000-8000-00805F9B34FB")
                val DEVICE_ID: UUID = UUID.fromString("0000D206-0000-1000-8000-00805F9B34FB")
                val DH_EXCHANGE: UUID = UUID.fromString("0000D207-0000-1000-8000-00805F9B34FB")
            }
        }

        /**
         * VERSION and STATUS also appear in other nested interfaces, so only the enclosing service
         * name tells them apart.
         */
        interface Application {
            companion object {
                val VERSION: UUID = UUID.fromString("0000D500-0000-1000-8000-00805F9B34FB")
                val STATUS: UUID = UUID.fromString("0000D501-0000-1000-8000-00805F9B34FB")
                val CONTROL: UUID = UUID.fromString("0000D502-0000-1000-8000-00805F9B34FB")
                val SERVICE_DATA: UUID = UUID.fromString("0000D503-0000-1000-8000-00805F9B34FB")
                val SERVICE_CONTROL: UUID = UUID.fromString("0000D504-0000-1000-8000-00805F9B34FB")
            }
        }


        interface Settings {
            companion object {
                val VERSION: UUID = UUID.fromString("0000D510-0000-1000-8000-00805F9B34FB")
                val SETTING_WRITE: UUID = UUID.fromString("0000D511-0000-1000-8000-00805F9B34FB")
                val SETTING_READ: UUID = UUID.fromString("0000D512-0000-1000-8000-00805F9B34FB")
                val XML_JSON_INFO: UUID = UUID.fromString("0000D513-0000-1000-8000-00805F9B34FB")
                val XML_JSON_READ: UUID = UUID.fromString("0000D514-0000-1000-8000-00805F9B34FB")
            }
        }
    }
}
