/*
 * Data class: instances with equal reason strings compare equal; message stays null.
 */
package ru.bravania.sdk.device.domain.exception

data class DeviceUnpairedException(
    val reason: String
) : Exception()
