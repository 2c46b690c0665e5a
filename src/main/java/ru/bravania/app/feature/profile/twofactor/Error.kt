/*
 * Sealed TwoFactorRequestResult subtype that TooManyRequests extends, so callers can match that
 * case under one Error branch.
 */
package ru.bravania.app.feature.profile.twofactor

sealed class Error : TwoFactorRequestResult()
