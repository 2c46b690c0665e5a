package ru.bravania.lib.ble.common.scan

/**
 * Implementations decide per scan record whether it is kept; returning true keeps it.
 */
interface ScanFilter {

    /**
     * @return true if record matches the filter, false otherwise
     * @param scanRecord record to check
     */
    fun filter(scanRecord: ScanRecord): Boolean
}
