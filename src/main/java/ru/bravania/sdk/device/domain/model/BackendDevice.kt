/*
 * Pairs a Device with an online flag as one value.
 */
package ru.bravania.sdk.device.domain.model

data class BackendDevice(
    val device: Device,
    val online: Boolean
)
