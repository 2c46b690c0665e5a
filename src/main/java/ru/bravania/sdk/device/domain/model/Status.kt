/*
 * Sealed root of connection status: StatusEmpty directly, or StatusEstablished subtypes holding a
 * BLE connection.
 */
package ru.bravania.sdk.device.domain.model

sealed class Status
