/*
 * Local failure that records a phone string; unlike the fallbackable cases, it holds no
 * SmsFallback.
 */
package ru.bravania.sdk.cmd.domain.exception

data class CmdLocalCallUnsupportedException(val phone: String) : CmdLocalException()
