/*
 * PIN lock that carries the PIN string itself instead of a stored hash.
 */
package ru.bravania.app.feature.securitysettings.model

data class ItemLockPinInput(

        val pin: String,

        override val useBiometrics: Boolean
) : ItemLockPin()
