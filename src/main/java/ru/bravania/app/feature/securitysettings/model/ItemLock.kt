/*
 * Root of the lock variants, each of which reports whether biometrics is switched on.
 */
package ru.bravania.app.feature.securitysettings.model

sealed class ItemLock {

    abstract val useBiometrics: Boolean
}
