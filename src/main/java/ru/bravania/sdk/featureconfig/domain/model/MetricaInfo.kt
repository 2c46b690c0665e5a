package ru.bravania.sdk.featureconfig.domain.model

/**
 * Настройка метрики.
 *
 * @param enabled Включена ли метрика.
 */
data class MetricaInfo(
    val enabled: Boolean
)
