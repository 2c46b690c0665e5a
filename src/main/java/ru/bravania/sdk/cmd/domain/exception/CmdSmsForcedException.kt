/*
 * Failure whose SMS fallback defaults to SmsFallbackEmpty when none is given.
 */
package ru.bravania.sdk.cmd.domain.exception

data class CmdSmsForcedException(val fallback: SmsFallback = SmsFallbackEmpty) : CmdException()
