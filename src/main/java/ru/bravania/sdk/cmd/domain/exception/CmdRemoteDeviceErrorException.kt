/*
 * Remote failure that holds only an SmsFallback; equals and hashCode are derived from it alone.
 */
package ru.bravania.sdk.cmd.domain.exception

data class CmdRemoteDeviceErrorException(override val fallback: SmsFallback) : CmdRemoteException()
