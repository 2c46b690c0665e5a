package ru.bravania.sdk.featureconfig.domain.model

/**
 * Настройка Vision.
 *
 * @param available Доступен ли Vision.
 */
data class VisionConfig(
    val available: Boolean
)
