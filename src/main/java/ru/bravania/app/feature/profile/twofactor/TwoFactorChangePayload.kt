/*
 * Sealed payload type whose only case, None, carries no data.
 */
package ru.bravania.app.feature.profile.twofactor

sealed class TwoFactorChangePayload {
    object None : TwoFactorChangePayload()
}
