/*
 * Sealed root with no members of its own, so its subtypes carry all connection data.
 */
package ru.bravania.sdk.device.domain.model

sealed class BleConnection
