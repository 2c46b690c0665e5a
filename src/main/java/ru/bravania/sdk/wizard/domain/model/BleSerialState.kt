package ru.bravania.sdk.wizard.domain.model

/**
 * Where the lookup of a Bluetooth device by its serial number stands.
 */
sealed class BleSerialState
