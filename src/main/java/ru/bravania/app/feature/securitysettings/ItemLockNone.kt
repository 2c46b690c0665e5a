package ru.bravania.app.feature.securitysettings

/**
 * A singleton for no lock; biometrics are fixed off and toString is a readable name.
 */
object ItemLockNone : ItemLock() {
    override val useBiometrics = false
    override fun toString() = "ItemLockNone"
}
