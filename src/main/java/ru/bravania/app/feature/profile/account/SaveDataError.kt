/*
 * Singleton Error for a failed save; the edit screen toasts its message.
 */
package ru.bravania.app.feature.profile.account

object SaveDataError : Error()
