package ru.bravania.app.feature.device.map

import ru.bravania.sdk.appsettings.domain.model.AppSettings

/**
 * Настройки карты, их источник и значения
 */
data class MapSettings(
    /**
     * Источник настроек
     */
    val source: MapSettingsSource = MapSettingsSource.LOCAL,
    /**
     * Настройки карт
     */
    val settings: AppSettings.Maps
)
