/*
 * A callback reporting whether the biometric check found that the device can authenticate.
 */
package ru.bravania.app.feature.securitysettings

interface BiometricSettingsResult {

    fun onRequestComplete(canAuthenticate: Boolean)
}
