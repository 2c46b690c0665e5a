package ru.bravania.app.feature.securitysettings

/**
 * A password lock variant with no password field, only the biometrics flag.
 */
data class ItemLockPasswordInputAccount(
        override val useBiometrics: Boolean
) : ItemLockPassword()
