package ru.bravania.sdk.featureconfig.domain.model

/**
 * Адреса сервисов.
 */
sealed class Urls
