/*
 * Sealed branch for local command failures, split into fallbackable subclasses and direct ones.
 */
package ru.bravania.sdk.cmd.domain.exception

sealed class CmdLocalException : CmdException()
