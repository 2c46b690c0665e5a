/*
 * Decides which map item is shown and selected on the map type screen. The three-argument
 * mapToType combines the stored type with the feature config. For each stored type, a check
 * function resolves one MapName, preferring the stored brand, then the configured default, then a
 * fixed order, and that name becomes the only selected item. The two-argument mapToType just moves
 * the selection to the stored type and leaves visibility and mapsEnabled alone. isDefaultMap
 * compares the config default with a MapName by name, ignoring case.
 */
package ru.bravania.app.feature.device.map.settings

import android.annotation.SuppressLint
import ru.bravania.app.feature.device.map.model.ItemMapType
import ru.bravania.app.feature.device.map.model.ItemMapTypes
import ru.bravania.app.feature.device.map.model.MapName
import ru.bravania.sdk.appsettings.domain.model.AppSettings
import ru.bravania.sdk.featureconfig.domain.model.DefaultMap
import ru.bravania.sdk.featureconfig.domain.model.DefaultMapImpl
import ru.bravania.sdk.featureconfig.domain.model.MapBrands

/**
 * Builds the map items from the saved type and brand config. An item is visible if its brand is
 * allowed or resolved, and selected only when resolved. With maps disabled the brand is NONE and
 * mapsEnabled is false.
 */
fun mapToType(
    previousValue: ItemMapTypes,
    type: AppSettings.Maps.Type,
    mapBrands: MapBrands
): ItemMapTypes = when (type) {
    // Example: stored GOOGLE, maps enabled and only mapbox allowed gives brand MAPBOX. Mapbox
    // becomes visible and selected, while Google stays hidden and unselected. Because brand is a
    // single value, at most one item is selected.
    AppSettings.Maps.Type.GOOGLE -> {
        val brand = mapBrands.checkGoogle()
        val isOwn = mapBrands.mapsEnabled && brand == MapName.GOOGLE
        // Mapbox is selected only when maps are enabled and it is the resolved brand.
        val isMapbox = mapBrands.mapsEnabled && brand == MapName.MAPBOX
        val isYandex = mapBrands.mapsEnabled && brand == MapName.YANDEX
        previousValue.copy(
            google = previousValue.google.copy(
                visible = mapBrands.google || isOwn,
                selected = isOwn
            ),
            yandex = previousValue.yandex.copy(
                visible = mapBrands.yandex || isYandex,
                selected = isYandex
            ),
            mapbox = previousValue.mapbox.copy(
                visible = mapBrands.mapbox || isMapbox,
                selected = isMapbox
            ),
            mapName = brand,
            mapsEnabled = mapBrands.mapsEnabled
        )
    }
    AppSettings.Maps.Type.YANDEX -> {
        val brand = mapBrands.checkYandex()
        val isOwn = mapBrands.mapsEnabled && brand == MapName.YANDEX
        val isMapbox = mapBrands.mapsEnabled && brand == MapName.MAPBOX
        val isGoogle = mapBrands.mapsEnabled && brand == MapName.GOOGLE
        previousValue.copy(
            google = previousValue.google.copy(
                visible = mapBrands.google || isGoogle,
                selected = isGoogle
            ),
            yandex = previousValue.yandex.copy(
                visible = mapBrands.yandex || isOwn,
                selected = isOwn
            ),
            mapbox = previousValue.mapbox.copy(
                visible = mapBrands.mapbox || isMapbox,
                selected = isMapbox
            ),
            mapName = brand,
            mapsEnabled = mapBrands.mapsEnabled
        )
    }
    // The STARLINE type maps to the Mapbox item. The other branches mirror this one with the roles
    // swapped.
    AppSettings.Maps.Type.STARLINE -> {
        val brand = mapBrands.checkMapbox()
        val isOwn = mapBrands.mapsEnabled && brand == MapName.MAPBOX
        val isGoogle = mapBrands.mapsEnabled && brand == MapName.GOOGLE
        val isYandex = mapBrands.mapsEnabled && brand == MapName.YANDEX
        previousValue.copy(
            google = previousValue.google.copy(
                visible = mapBrands.google || isGoogle,
                selected = isGoogle
            ),
            yandex = previousValue.yandex.copy(
                visible = mapBrands.yandex || isYandex,
                selected = isYandex
            ),
            mapbox = previousValue.mapbox.copy(
                visible = mapBrands.mapbox || isOwn,
                selected = isOwn
            ),
            mapName = brand,
            mapsEnabled = mapBrands.mapsEnabled
        )
    }
}

/**
 * Falls back when Google is not allowed. If Google is the default, the order is Mapbox, then
 * Yandex. Otherwise an allowed default beats the plain Mapbox-then-Yandex order. MAPBOX covers the
 * case where nothing is allowed.
 */
private fun MapBrands.checkGoogle(): MapName {
    if (!mapsEnabled) return MapName.NONE
    if (google) return MapName.GOOGLE
    return when {
        isDefaultMap(default, MapName.GOOGLE) -> {
            when {
                mapbox -> MapName.MAPBOX
                yandex -> MapName.YANDEX
                else -> MapName.MAPBOX
            }
        }
        mapbox && isDefaultMap(default, MapName.MAPBOX) -> MapName.MAPBOX
        // Example: with yandex and mapbox allowed and default "yandex", the Mapbox-default test
        // fails and this returns YANDEX, even though Mapbox comes first in the plain order.
        yandex && isDefaultMap(default, MapName.YANDEX) -> MapName.YANDEX
        mapbox -> MapName.MAPBOX
        yandex -> MapName.YANDEX
        else -> MapName.MAPBOX
    }
}

/**
 * Same scheme for a stored Yandex type, with Mapbox and then Google as fallbacks.
 */
private fun MapBrands.checkYandex(): MapName {
    if (!mapsEnabled) return MapName.NONE
    if (yandex) return MapName.YANDEX
    return when {
        isDefaultMap(default, MapName.YANDEX) -> {
            when {
                mapbox -> MapName.MAPBOX
                google -> MapName.GOOGLE
                else -> MapName.MAPBOX
            }
        }
        mapbox && isDefaultMap(default, MapName.MAPBOX) -> MapName.MAPBOX
        google && isDefaultMap(default, MapName.GOOGLE) -> MapName.GOOGLE
        mapbox -> MapName.MAPBOX
        google -> MapName.GOOGLE
        else -> MapName.MAPBOX
    }
}

/**
 * For the Mapbox item the fallback order is Google, then Yandex; with nothing allowed it still
 * returns MAPBOX.
 */
private fun MapBrands.checkMapbox(): MapName {
    if (!mapsEnabled) return MapName.NONE
    if (mapbox) return MapName.MAPBOX
    return when {
        isDefaultMap(default, MapName.MAPBOX) -> {
            when {
                google -> MapName.GOOGLE
                yandex -> MapName.YANDEX
                else -> MapName.MAPBOX
            }
        }
        google && isDefaultMap(default, MapName.GOOGLE) -> MapName.GOOGLE
        yandex && isDefaultMap(default, MapName.YANDEX) -> MapName.YANDEX
        google -> MapName.GOOGLE
        yandex -> MapName.YANDEX
        else -> MapName.MAPBOX
    }
}

/**
 * Only a DefaultMapImpl can match; any other DefaultMap, or a null map string, gives false. Case
 * is ignored, so "Google" matches GOOGLE.
 */
@SuppressLint("DefaultLocale")
private fun isDefaultMap(defaultMap: DefaultMap, mapName: MapName): Boolean =
    (defaultMap as? DefaultMapImpl)?.map?.lowercase() == mapName.name.lowercase()

// True when the configured default map is one of the known MapName values
@SuppressLint("DefaultLocale")
private fun MapBrands.isMapNameExists(): Boolean {
    val map = (default as? DefaultMapImpl)?.map ?: return false
    return runCatching { MapName.valueOf(map.uppercase()) }.isSuccess
}

/**
 * Switches the selected item without brand config, so exactly one item becomes selected. mapName
 * follows only if that item is visible. E.g. YANDEX while yandex is hidden keeps the previous
 * mapName.
 */
fun mapToType(previousValue: ItemMapTypes, type: AppSettings.Maps.Type): ItemMapTypes = when (type) {
    // Visibility and mapsEnabled are copied unchanged. Only the selection moves, and mapName moves
    // too when the target item is visible.
    AppSettings.Maps.Type.GOOGLE -> {
        previousValue.copy(
            google = previousValue.google.copy(selected = true),
            yandex = previousValue.yandex.copy(selected = false),
            mapbox = previousValue.mapbox.copy(selected = false),
            mapName = if (previousValue.google.visible) MapName.GOOGLE else previousValue.mapName
        )
    }
    AppSettings.Maps.Type.YANDEX -> {
        previousValue.copy(
            google = previousValue.google.copy(selected = false),
            yandex = previousValue.yandex.copy(selected = true),
            mapbox = previousValue.mapbox.copy(selected = false),
            mapName = if (previousValue.yandex.visible) MapName.YANDEX else previousValue.mapName
        )
    }
    AppSettings.Maps.Type.STARLINE -> {
        previousValue.copy(
            google = previousValue.google.copy(selected = false),
            yandex = previousValue.yandex.copy(selected = false),
            mapbox = previousValue.mapbox.copy(selected = true),
            mapName = if (previousValue.mapbox.visible) MapName.MAPBOX else previousValue.mapName
        )
    }
}
