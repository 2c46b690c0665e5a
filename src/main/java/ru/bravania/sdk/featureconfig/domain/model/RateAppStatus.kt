package ru.bravania.sdk.featureconfig.domain.model

/**
 * Отображение оценки приложения.
 */
data class RateAppStatus(
    val visible: Boolean
)
