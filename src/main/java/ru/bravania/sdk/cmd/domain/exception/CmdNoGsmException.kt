/*
 * Direct CmdException, neither local nor remote, that records a cmdKey string.
 */
package ru.bravania.sdk.cmd.domain.exception

data class CmdNoGsmException(val cmdKey: String) : CmdException()
