/*
 * Pairs a stored PIN hash with the biometrics flag overridden from ItemLockPin.
 */
package ru.bravania.app.feature.securitysettings

data class ItemLockPinHashed(val hash: String, override val useBiometrics: Boolean) : ItemLockPin()
