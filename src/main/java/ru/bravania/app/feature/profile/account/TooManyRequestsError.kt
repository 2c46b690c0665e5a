/*
 * Singleton Error; the edit screen falls back to the generic toast.
 */
package ru.bravania.app.feature.profile.account

object TooManyRequestsError : Error()
