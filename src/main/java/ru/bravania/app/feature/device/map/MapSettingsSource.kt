package ru.bravania.app.feature.device.map

/**
 * Определение элемента управления, от которого был вызов настроек карт.
 */
enum class MapSettingsSource {
    ACTION,
    LOCAL
}
