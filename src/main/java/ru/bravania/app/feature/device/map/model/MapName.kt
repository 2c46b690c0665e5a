/*
 * Selects the map provider, with NONE meaning no provider.
 */
package ru.bravania.app.feature.device.map.model

enum class MapName {
    GOOGLE,
    YANDEX,
    MAPBOX,
    NONE;
}
