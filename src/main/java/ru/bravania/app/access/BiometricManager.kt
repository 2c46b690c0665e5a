/*
 * Lets the lock screens ask whether biometric authentication is available.
 */
package ru.bravania.app.access

interface BiometricManager {
    fun canAuthenticate(): Boolean
}
