package ru.gardavex.ble.sle.scan

import io.reactivex.Observable
import java.util.UUID

/**
 * Bluetooth LE scanner.
 */
interface BleScanner {

    /**
     * Scan Bluetooth LE in balanced mode, filtered by service UUIDs.
     */
    fun scanBalanced(vararg filterServiceUUIDs: UUID): Observable<ScanDevice>

    /**
     * Scan Bluetooth LE in low power mode for the given address, filtered by service UUIDs.
     */
    fun scanLowPower(address: String, vararg filterServiceUUIDs: UUID): Observable<ScanDevice>

}
