/*
 * Singleton Exception for a failed load; the edit screen shows a closing dialog.
 */
package ru.bravania.app.feature.profile.account

object LoadDataException : Exception()
