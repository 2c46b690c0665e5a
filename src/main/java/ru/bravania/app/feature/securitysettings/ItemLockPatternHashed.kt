package ru.bravania.app.feature.securitysettings

/**
 * A pattern lock holding a hash string plus the biometrics flag.
 */
data class ItemLockPatternHashed(
        val hash: String,
        override val useBiometrics: Boolean
) : ItemLockPattern()
