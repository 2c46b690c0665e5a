/*
 * Sealed root for tariff state: either an empty marker or a dated tariff.
 */
package ru.bravania.sdk.settings.domain.model

sealed class ActiveTariff
