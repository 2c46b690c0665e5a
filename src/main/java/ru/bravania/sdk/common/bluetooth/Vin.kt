/*
 * Wraps the vin string in a data class for value equality.
 */
package ru.bravania.sdk.common.bluetooth

data class Vin(
    val vin: String
)
