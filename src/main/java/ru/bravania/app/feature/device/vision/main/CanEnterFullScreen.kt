/*
 * Marks a component that can report whether it is currently in full-screen mode.
 */
package ru.bravania.app.feature.device.vision.main

interface CanEnterFullScreen {

    val inFullScreen: Boolean

}
