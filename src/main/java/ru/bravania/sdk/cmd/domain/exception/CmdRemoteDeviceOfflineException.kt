/*
 * Remote failure with only an SmsFallback; it has the same shape as the device-error case but is a
 * distinct type.
 */
package ru.bravania.sdk.cmd.domain.exception

data class CmdRemoteDeviceOfflineException(override val fallback: SmsFallback) : CmdRemoteException()
