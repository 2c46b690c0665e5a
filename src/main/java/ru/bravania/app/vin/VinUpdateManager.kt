/*
 * Declares one entry point that starts keeping a device's VIN up to date.
 */
package ru.bravania.app.vin

interface VinUpdateManager {
    fun updateVin()
}
