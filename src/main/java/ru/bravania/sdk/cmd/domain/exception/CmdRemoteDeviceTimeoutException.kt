/*
 * Remote failure that pairs its SmsFallback with a Long timeout value; both take part in equality.
 */
package ru.bravania.sdk.cmd.domain.exception

data class CmdRemoteDeviceTimeoutException(
    override val fallback: SmsFallback, val timeout: Long
) : CmdRemoteException()
