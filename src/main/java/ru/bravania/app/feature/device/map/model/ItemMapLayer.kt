/*
 * Map base-layer choices; reordering the entries changes their ordinal and compareTo results.
 */
package ru.bravania.app.feature.device.map.model

enum class ItemMapLayer {
    SCHEME, SATELLITE, HYBRID
}
