/*
 * Remote-command failure pairing an SMS fallback with a possibly null status.
 */
package ru.bravania.sdk.cmd.domain.exception

data class CmdRemoteUnexpectedStatusException(
    override val fallback: SmsFallback,
    val status: Int?
) : CmdRemoteException()
