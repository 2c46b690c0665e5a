/*
 * Install check that reports the market as installed, unconditionally.
 */
package ru.bravania.rateapp

object DefaultMarketInstallManager : MarketInstallManager {
    override fun isInstalled(): Boolean {
        return true
    }
}
