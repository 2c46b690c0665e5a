/*
 * Lock input holding a PIN string and a fingerprint-use flag.
 */
package ru.bravania.app.feature.locksettings.model

data class ItemLockPinInput(
    val pin: String,
    val useFingerprint: Boolean
) : ItemLockInput()
