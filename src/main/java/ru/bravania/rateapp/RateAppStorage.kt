/*
 * Read and write access to a single shown flag for one review provider.
 */
package ru.bravania.rateapp

interface RateAppStorage {
    fun isShown(): Boolean
    fun setShown(shown: Boolean)
}
internal const val KEY_SHOWN = "shown"
