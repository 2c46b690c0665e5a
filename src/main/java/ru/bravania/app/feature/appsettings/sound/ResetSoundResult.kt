/*
 * Outcome of resetting a sound: success or failure, with no payload.
 */
package ru.bravania.app.feature.appsettings.sound

sealed class ResetSoundResult {
    object Success : ResetSoundResult()
    object Failure : ResetSoundResult()
}
