/*
 * Sealed base for tariff status; TariffStatusEmpty extends it as a singleton.
 */
package ru.bravania.sdk.settings.domain.model

sealed class TariffStatus
