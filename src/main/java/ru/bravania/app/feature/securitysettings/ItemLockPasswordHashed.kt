package ru.bravania.app.feature.securitysettings

/**
 * A password lock holding a hash string; data-class equality compares the hash and the flag.
 */
data class ItemLockPasswordHashed(
        val hash: String,
        override val useBiometrics: Boolean
) : ItemLockPassword()
