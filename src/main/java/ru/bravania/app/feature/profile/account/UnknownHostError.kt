/*
 * Singleton Error for no connection; the edit screen toasts the connection message.
 */
package ru.bravania.app.feature.profile.account

object UnknownHostError : Error()
