/*
 * Holds two flags, one for a default sound and one for a remote-key sound.
 */
package ru.bravania.app.cmd

data class SoundExist(
    val defaultSound: Boolean,
    val remoteKeySound: Boolean
)
