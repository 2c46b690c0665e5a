/*
 * Singleton Error despite its name; the edit screen shows the generic message as a toast.
 */
package ru.bravania.app.feature.profile.account

object NotFoundConfirmedContactException : Error()
