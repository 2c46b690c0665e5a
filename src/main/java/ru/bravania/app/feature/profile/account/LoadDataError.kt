/*
 * Singleton Error for a failed data load; the edit screen toasts it.
 */
package ru.bravania.app.feature.profile.account

object LoadDataError : Error()
