/*
 * Singleton TwoFactorRequestResult case with no data, so `is` or identity comparison both match
 * it.
 */
package ru.bravania.app.feature.profile.twofactor

object Success : TwoFactorRequestResult()
