/*
 * Groups one slot's active tariff, supported tariffs, connection methods and status under an
 * integer slot number.
 */
package ru.bravania.sdk.settings.domain.model

data class SlotTariffsInfo(
    val slot: Int,
    val active: ActiveTariff,
    val supportedTariffs: List<SupportedTariff>,
    val connectionMethods: List<ConnectionMethod>,
    val status: TariffStatus
)
