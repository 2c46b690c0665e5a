/*
 * Sealed base for a tariff description link, so a when over its subtypes can be exhaustive.
 */
package ru.bravania.sdk.settings.domain.model

sealed class TariffDescriptionUrl
