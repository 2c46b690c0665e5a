package ru.bravania.app.feature.securitysettings

/**
 * A password lock carrying the entered password text plus the biometrics flag.
 */
data class ItemLockPasswordInput(
        val password: String,
        override val useBiometrics: Boolean
) : ItemLockPassword()
