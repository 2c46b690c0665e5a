package ru.bravania.sdk.featureconfig.domain.model

/**
 * Сбор навигационных событий.
 *
 * @param collectingEnabled Включён ли сбор событий.
 */
data class NavigationEventStatus(
    val collectingEnabled: Boolean
)
