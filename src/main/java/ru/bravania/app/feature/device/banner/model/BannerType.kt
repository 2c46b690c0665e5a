package ru.bravania.app.feature.device.banner.model

/**
 * Баннеры
 * ------------------------------------------------
 * @param NONE баннер пуст
 * @param LBS баннер cо статусом "Приблизительные данные"
 * @param GPS_RESTORED баннер со статусом "GPS восстановлен"
 * @param PARKING_PAY_LAYER_AWARE баннер c описаним зоны платной парковки на карте
 * @param PARKING_PAY баннер c описаним зоны платной парковки
 */
enum class BannerType {
    /**
     * Declaration order sets ordinal and compareTo, so reordering entries changes both.
     */
    NONE,
    LBS,
    GPS_RESTORED,
    PARKING_PAY_LAYER_AWARE,
    PARKING_PAY,
    OFFLINE
}
