/*
 * Storage that always reports shown and discards every write.
 */
package ru.bravania.rateapp

object RateAppStorageDummy : RateAppStorage {
    override fun isShown() = true
    override fun setShown(shown: Boolean) {}
}
