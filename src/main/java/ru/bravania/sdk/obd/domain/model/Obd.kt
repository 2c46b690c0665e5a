/*
 * Result of ObdGateway.getObd, pairing ObdInfo with a minVersion string.
 */
package ru.bravania.sdk.obd.domain.model

data class Obd(
    val info: ObdInfo,
    val minVersion: String,
)
