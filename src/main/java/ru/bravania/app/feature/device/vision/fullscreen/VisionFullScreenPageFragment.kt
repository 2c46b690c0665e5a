/*
 * Contract the gallery host uses to offer back presses to the current page first.
 */
package ru.bravania.app.feature.device.vision.fullscreen

internal interface VisionFullScreenPageFragment {
    fun onBackPressed(): Boolean
}
