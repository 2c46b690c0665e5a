/*
 * Sealed branch for remote failures that must supply an SmsFallback, declared separately from
 * CmdLocalFallbackable's.
 */
package ru.bravania.sdk.cmd.domain.exception

sealed class CmdRemoteException : CmdException() {
    abstract val fallback: SmsFallback
}
