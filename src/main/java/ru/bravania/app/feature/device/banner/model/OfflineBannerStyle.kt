package ru.bravania.app.feature.device.banner.model

enum class OfflineBannerStyle {
    /**
     * UNKNOWN picks no card size; only PRIMARY and SECONDARY select one.
     */
    UNKNOWN,
    PRIMARY,    // "полный" режим, отображение большой карточки
    SECONDARY   //"компактный" режим, отображение маленькой карточки
}
