/*
 * Provider whose storage already reports shown, so the selector never launches its no-op manager.
 */
package ru.bravania.rateapp

object RateAppManagerProviderDummy : RateAppManagerProvider {
    override val rateAppManager: RateAppManager
        get() = RateAppManagerDummy
    override val storage: RateAppStorage
        get() = RateAppStorageDummy
}
