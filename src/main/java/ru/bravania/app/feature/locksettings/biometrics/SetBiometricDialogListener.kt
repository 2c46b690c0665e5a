/*
 * Callback that fires whenever the biometric setup dialog is dismissed.
 */
package ru.bravania.app.feature.locksettings.biometrics

interface SetBiometricDialogListener {

    fun onDismiss()

}
