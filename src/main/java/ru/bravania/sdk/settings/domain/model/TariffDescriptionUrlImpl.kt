/*
 * TariffDescriptionUrl holding a url string; two instances are equal when their strings are equal.
 */
package ru.bravania.sdk.settings.domain.model

data class TariffDescriptionUrlImpl(val url: String) : TariffDescriptionUrl()
