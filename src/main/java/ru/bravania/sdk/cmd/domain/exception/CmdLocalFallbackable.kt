/*
 * Every local failure under this type must expose an SmsFallback, so handlers can read it without
 * casting to a subclass.
 */
package ru.bravania.sdk.cmd.domain.exception

sealed class CmdLocalFallbackable : CmdLocalException() {
    abstract val fallback: SmsFallback
}
