/*
 * A tariff option with string id, name, code and description, plus an integer price.
 */
package ru.bravania.sdk.settings.domain.model

data class SupportedTariff(
    val id: String,
    val name: String,
    val code: String,
    val description: String,
    val price: Int
)
