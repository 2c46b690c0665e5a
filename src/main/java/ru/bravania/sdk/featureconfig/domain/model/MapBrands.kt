package ru.bravania.sdk.featureconfig.domain.model

/**
 * Описывает, какие сервисы карт используются в приложении.
 *
 * @param google Google MAPS
 * @param yandex Yandex MAPS
 * @param mapbox Mapbox MAPS
 * @param default Используемая по умолчанию карта
 */
data class MapBrands(
    val google: Boolean,
    val yandex: Boolean,
    val mapbox: Boolean,
    val default: DefaultMap,
    val mapsEnabled: Boolean
)
