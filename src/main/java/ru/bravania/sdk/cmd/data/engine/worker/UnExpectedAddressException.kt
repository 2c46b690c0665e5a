/*
 * IllegalStateException carrying the expected task address and the found, possibly null, state
 * address.
 */
package ru.bravania.sdk.cmd.data.engine.worker

internal data class UnExpectedAddressException(
    val taskAddress: String,
    val stateAddress: String?,
) : IllegalStateException() {

    /**
     * A null stateAddress is printed as found(null).
     */
    override fun toString(): String =
        "expected($taskAddress), but found($stateAddress)"
}
