/*
 * Stands for no lock, so biometrics is always reported as off.
 */
package ru.bravania.app.feature.securitysettings.model

object ItemLockNone : ItemLock() {

    override val useBiometrics: Boolean = false

    override fun toString(): String = "ItemLockNone"
}
