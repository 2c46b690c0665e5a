/*
 * TrunkException subtype whose message is supplied by the constructor.
 */
package ru.bravania.sdk.trunk.domain.exception

data class TrunkEndTimeLessThanBeginTimeException(
    override val message: String
) : TrunkException()
