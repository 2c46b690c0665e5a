/*
 * Lets code set the biometrics flag on any PIN or pattern lock without knowing its concrete type.
 */
@file:JvmName("ItemLockKt")

package ru.bravania.app.feature.securitysettings.model

/**
 * Each branch calls its data class's generated copy, so the hash, pin or pattern stays unchanged.
 */
fun ItemLockContent.copy(useFingerprint: Boolean): ItemLockContent =
        when (this) {
            is ItemLockPinHashed -> copy(useBiometrics = useFingerprint)
            is ItemLockPinInput -> copy(useBiometrics = useFingerprint)
            is ItemLockPatternHashed -> copy(useBiometrics = useFingerprint)
            is ItemLockPatternInput -> copy(useBiometrics = useFingerprint)
        }
