/*
 * Error carrying an optional message; equality compares the message, which the edit screen
 * ignores.
 */
package ru.bravania.app.feature.profile.account

data class UndefinedError(val message: String?) : Error()
