package ru.bravania.sdk.featureconfig.domain.model

/**
 * @param slid Адрес сервиса slid.
 * @param slnet Адрес сервиса slnet.
 */
data class UrlsImpl(
    val slid: String,
    val slnet: String
) : Urls()
