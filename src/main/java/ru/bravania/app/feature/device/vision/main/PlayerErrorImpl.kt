/*
 * Player error that carries the message text shown in the player error panel.
 */
package ru.bravania.app.feature.device.vision.main

data class PlayerErrorImpl(
    val message: String
) : PlayerError()
