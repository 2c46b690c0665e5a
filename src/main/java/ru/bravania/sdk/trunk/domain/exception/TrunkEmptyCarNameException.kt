/*
 * Sealed TrunkException subtype; as a data class, equality compares the message.
 */
package ru.bravania.sdk.trunk.domain.exception

data class TrunkEmptyCarNameException(
    override val message: String
) : TrunkException()
