/*
 * The sealed root of lock settings; concrete variants must state whether biometrics apply.
 */
package ru.bravania.app.feature.securitysettings

sealed class ItemLock {

    abstract val useBiometrics: Boolean
}
