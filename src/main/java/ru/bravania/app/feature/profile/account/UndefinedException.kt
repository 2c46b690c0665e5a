/*
 * Exception carrying an optional message; the edit screen shows the generic text in a dialog.
 */
package ru.bravania.app.feature.profile.account

data class UndefinedException(val message: String?) : Exception()
