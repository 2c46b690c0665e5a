/*
 * Turns the SDK security state into the settings screen's model. The keepAlive flag is copied
 * unchanged, and the lock becomes ItemLockNone or a hashed PIN or pattern item whose useBiometrics
 * takes the lock's useFingerprint. The result is always an ItemSettingsSecurityImpl holding a
 * hashed variant, never an input variant and never ItemSettingsSecurityEmpty. Any state the screen
 * cannot show makes error() throw IllegalStateException rather than return a value.
 */
@file:JvmName("ItemSecurityStateKt")

package ru.bravania.app.feature.securitysettings.model

import ru.bravania.sdk.security.domain.model.LockDisabled
import ru.bravania.sdk.security.domain.model.LockPassword
import ru.bravania.sdk.security.domain.model.LockPattern
import ru.bravania.sdk.security.domain.model.LockPin
import ru.bravania.sdk.security.domain.model.SecurityState
import ru.bravania.sdk.security.domain.model.SecurityStateLocked
import ru.bravania.sdk.security.domain.model.SecurityStateSessionExpired
import ru.bravania.sdk.security.domain.model.SecurityStateUnlocked

fun SecurityState.mapToView(): ItemSettingsSecurity {
    return when (this) {
        is SecurityStateUnlocked -> {
            // Binding lock to a local val allows the smart casts below. For example, an unlocked
            // state with keepAlive false and a LockPin whose hash is h and useFingerprint is true
            // gives ItemSettingsSecurityImpl(false, ItemLockPinHashed(h, true)).
            when (val lock = lock) {
                is LockDisabled -> ItemSettingsSecurityImpl(
                        keepAlive,
                        ItemLockNone
                )
                is LockPin -> ItemSettingsSecurityImpl(
                        keepAlive,
                        ItemLockPinHashed(
                                lock.hash,
                                lock.useFingerprint
                        )
                )
                is LockPattern -> ItemSettingsSecurityImpl(
                        keepAlive,
                        ItemLockPatternHashed(
                                lock.hash,
                                lock.useFingerprint
                        )
                )

                // This screen has no password lock, so a password lock is not mapped, as with an
                // expired session below.
                is LockPassword -> error("LockPassword is not supported")
            }
        }
        is SecurityStateLocked -> {
            // This when has no LockDisabled branch and is used as a value, so it compiles only if
            // a locked state's lock type cannot be LockDisabled.
            when (val lock = lock) {
                is LockPin -> ItemSettingsSecurityImpl(
                        keepAlive,
                        ItemLockPinHashed(
                                lock.hash,
                                lock.useFingerprint
                        )
                )
                is LockPattern -> ItemSettingsSecurityImpl(
                        keepAlive,
                        ItemLockPatternHashed(
                                lock.hash,
                                lock.useFingerprint
                        )
                )

                // This screen has no password lock, so a password lock is not mapped, as with an
                // expired session below.
                is LockPassword -> error("LockPassword is not supported")
            }
        }
        is SecurityStateSessionExpired -> {
            // Callers must not pass an expired session, because this branch throws instead of
            // producing a screen model.
            error("SecurityStateSessionExpired is not supported")
        }
    }
}
