package ru.bravania.lib.ble.wintec.transport

import ru.bravania.lib.ble.wintec.transport.model.Field
import ru.bravania.lib.ble.wintec.transport.model.RawPacket

/**
 * Provide BLE transport for data exchange by bluetooth.
 */
interface WintecTransport {

    /**
     * Connect with wintec watch that have received [address] and waiting
     * connection callback in [Listener.onConnected].
     */
    fun connect(address: String)

    /**
     * Disconnect from the connected wintec watch.
     */
    fun disconnect()

    /**
     * Write bytes data that will form raw packet to wintec watch.
     */
    fun write(packet: RawPacket): Boolean

    /**
     * Read requested [field] from wintec watch.
     */
    fun read(field: Field): Boolean

    /**
     * Read current rssi value for connected wintec watch that will return in [Listener.onReceiveRssi].
     */
    fun readRssi(): Boolean

    /**
     * Notify all listeners that device with [address] was connected.
     */
    fun Iterable<Listener>.onConnected(address: String) {
        // Declared inside the interface, so these helpers are callable only within an
        // implementation. Listeners are called in iteration order, and an exception from one stops
        // the rest.
        forEach { it.onConnected(address) }
    }

    /**
     * Notify all listeners that device with [address] was disconnected.
     */
    fun Iterable<Listener>.onDisconnected(address: String) {
        forEach { it.onDisconnected(address) }
    }

    /**
     * Pass received [packet] from device with [address] to all listeners.
     */
    fun Iterable<Listener>.onReceive(address: String, packet: RawPacket) {
        forEach { it.onReceive(address, packet) }
    }

    /**
     * Pass read [rssi] of device with [address] to all listeners.
     */
    fun Iterable<Listener>.onRssiRead(address: String, rssi: Int) {
        // Delivered through onReceiveRssi, whose name differs from this helper.
        forEach { it.onReceiveRssi(address, rssi) }
    }

    /**
     * Callbacks for connection state and data received from wintec device with implied type.
     */
    interface Listener {

        /**
         * Device was successfully connected.
         */
        fun onConnected(address: String)

        /**
         * Device was disconnected.
         */
        fun onDisconnected(address: String)

        /**
         * Data packet was received from wintec device.
         */
        fun onReceive(address: String, raw: RawPacket)

        /**
         * Device signal rssi value was received.
         */
        fun onReceiveRssi(address: String, rssi: Int)
    }

    /**
     * Add listener to transport to receive in it all callbacks and states.
     */
    fun addListener(listener: Listener): Boolean

    /**
     * Remove listener from transport.
     */
    fun removeListener(listener: Listener): Boolean
}
