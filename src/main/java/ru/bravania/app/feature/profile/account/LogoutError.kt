/*
 * Singleton Error for a failed logout; the edit screen toasts its message.
 */
package ru.bravania.app.feature.profile.account

object LogoutError : Error()
