/*
 * Immutable value holding a catalog path, its hash and a selected flag.
 */
package ru.bravania.app.feature.device.vehicles

data class ItemCatalogAttr(
    val path: String,
    val hash: String,
    val selected: Boolean,
)
