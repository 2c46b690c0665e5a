/*
 * Delegates the biometric availability check to the Context extension in the biometric package.
 */
package ru.bravania.app.access

import android.content.Context
import ru.bravania.app.biometric.canAuthenticate

class BiometricManagerImpl(private val context: Context) : BiometricManager {

    override fun canAuthenticate(): Boolean = context.canAuthenticate()

}
