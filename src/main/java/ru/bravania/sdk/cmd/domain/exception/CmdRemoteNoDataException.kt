/*
 * Remote failure that holds only its SmsFallback, like the offline and device-error variants.
 */
package ru.bravania.sdk.cmd.domain.exception

data class CmdRemoteNoDataException(override val fallback: SmsFallback) : CmdRemoteException()
