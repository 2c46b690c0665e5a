/*
 * Contract for asking whether a market is installed on the device.
 */
package ru.bravania.rateapp

interface MarketInstallManager {
    fun isInstalled(): Boolean
}
