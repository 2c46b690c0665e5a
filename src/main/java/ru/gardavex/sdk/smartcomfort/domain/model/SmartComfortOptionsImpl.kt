package ru.gardavex.sdk.smartcomfort.domain.model

/**
 * Открытые используемые опции.
 *  @param options    Открытые опции.
 * @param url         Адрес.
 */

data class SmartComfortOptionsImpl(
    val options: List<SmartComfortOptionItem>,
    val url: String,
) : SmartComfortOptionsItem()
