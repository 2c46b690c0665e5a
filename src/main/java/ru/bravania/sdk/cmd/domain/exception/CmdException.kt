/*
 * Sealed root of command errors; its subclasses must share its package and module, which makes
 * `when` over them exhaustive.
 */
package ru.bravania.sdk.cmd.domain.exception

sealed class CmdException : Exception()
