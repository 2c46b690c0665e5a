package ru.gardavex.ble.sle.scan

import java.io.Serializable
import java.util.UUID
import ru.bravania.lib.ble.common.model.BondState

/**
 * [ScanDevice] is interface for scanned Bluetooth devices.
 */
interface ScanDevice : Serializable {

    /**
     * Address of the [ScanDevice].
     */
    val address: String


    /**
     * Name of the [ScanDevice].
     */
    val name: String

    /**
     * Bond state of the [ScanDevice].
     */
    var bondState: BondState

    /**
     * RSSI (signal strength indicator) of the [ScanDevice].
     */
    val rssi: Int

    /**
     * UUIDs of the [ScanDevice].
     */
    val uuids: List<UUID>


    /**
     * Has [ScanDevice] UUIDs?
     */
    fun has(vararg uuid: UUID): Boolean

    /**
     * Is [ScanDevice] HID device?
     */
    val isHID: Boolean

}
