/*
 * Singleton Error case, so it is also a TwoFactorRequestResult and matches any branch written for
 * Error.
 */
package ru.bravania.app.feature.profile.twofactor

object TooManyRequests : Error()
