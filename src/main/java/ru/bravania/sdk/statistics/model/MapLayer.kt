/*
 * Map layers reported by MapEvent; the names are sent as they stand after TYPE-.
 */
package ru.bravania.sdk.statistics.model

enum class MapLayer {
    SCHEME,
    SATELLITE,
    HYBRID
}
