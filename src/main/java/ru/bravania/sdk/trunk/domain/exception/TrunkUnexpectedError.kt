/*
 * TrunkException subtype holding nothing but its message string.
 */
package ru.bravania.sdk.trunk.domain.exception

data class TrunkUnexpectedError(override val message: String) : TrunkException()
