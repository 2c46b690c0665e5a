/*
 * Pairs a review manager with the storage that records whether its review was shown.
 */
package ru.bravania.rateapp

interface RateAppManagerProvider {
    val rateAppManager: RateAppManager
    val storage: RateAppStorage
}
