/*
 * Singleton state meaning no player error; the vision screen hides its error panel for it.
 */
package ru.bravania.app.feature.device.vision.main

object PlayerErrorEmpty : PlayerError() {

    override fun toString(): String = "PlayerErrorEmpty"
}
