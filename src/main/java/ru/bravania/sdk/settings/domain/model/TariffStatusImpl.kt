/*
 * Pairs a tariff id with its connection status, error description, daily payment and description
 * link, as a TariffStatus.
 */
package ru.bravania.sdk.settings.domain.model

data class TariffStatusImpl(
    val tariffId: String,
    val status: TariffConnectingStatus,
    val errorDescription: ErrorDescription,
    val dailyPayment: DailyPayment,
    val tariffDescriptionUrl: TariffDescriptionUrl
) : TariffStatus()
