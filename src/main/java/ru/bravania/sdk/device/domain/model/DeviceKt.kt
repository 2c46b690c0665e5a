/*
 * Holds the hood lock ID constants and a helper that replaces bleConnection on any
 * StatusEstablished.
 */
@file:JvmName("DeviceKt")

package ru.bravania.sdk.device.domain.model

/**
 * Capot ID
 */
const val HOOD_LOCK_ID = "0"
const val HOOD_LOCK_2ND_ID = "1"

/**
 * The when needs no else branch only because StatusOffline and StatusOnline cover
 * StatusEstablished, and each branch calls that subtype's own copy.
 */
fun StatusEstablished.copy(bleConnection: BleConnection): StatusEstablished =
    when (this) {
        is StatusOffline -> copy(bleConnection = bleConnection)
        is StatusOnline -> copy(bleConnection = bleConnection)
    }
