/*
 * Sealed base of validation failures; subclasses must share its package and module.
 */
package ru.bravania.sdk.cmd.domain.exception

sealed class CmdValidationException : Exception()
