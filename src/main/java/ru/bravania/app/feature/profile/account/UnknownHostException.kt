/*
 * Singleton Exception for no connection; the edit screen shows the connection message in a dialog.
 */
package ru.bravania.app.feature.profile.account

object UnknownHostException : Exception()
