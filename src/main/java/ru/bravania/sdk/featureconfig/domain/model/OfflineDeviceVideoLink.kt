package ru.bravania.sdk.featureconfig.domain.model

/**
 * Ссылки на видео для устройства не в сети
 * @param app ссылка на видеоролик в приложении
 * @param web ссылка на видеоролик на сайте
 */
data class OfflineDeviceVideoLink(
    val app: String,
    val web: String
)
