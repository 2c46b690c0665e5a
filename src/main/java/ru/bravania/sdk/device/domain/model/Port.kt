/*
 * Snapshot of one port: its number plus lid, cable, charger, charging and error statuses, compared
 * field by field.
 */
package ru.bravania.sdk.device.domain.model

data class Port(
    val portNumber: Int,
    val lidStatus: LidStatus,
    val cableStatus: CableStatus,
    val chargerStatus: ChargerStatus,
    val chargingStatus: ChargingStatus,
    val errorStatus: PortErrorStatus,
)
