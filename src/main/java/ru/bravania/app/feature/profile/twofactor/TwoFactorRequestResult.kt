/*
 * Declares an empty sealed base type for two-factor request outcomes.
 */
package ru.bravania.app.feature.profile.twofactor

sealed class TwoFactorRequestResult
