/*
 * Holds the local database and cache sizes and reports their sum.
 */
package ru.bravania.app.feature.appsettings.cache

data class ItemDataSize(val localDbSize: Double, val cacheSize: Double) {
    val totalDataSize: Double
        get() = localDbSize + cacheSize
}
