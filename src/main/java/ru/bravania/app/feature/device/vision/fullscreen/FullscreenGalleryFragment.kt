package ru.bravania.app.feature.device.vision.fullscreen

import androidx.fragment.app.Fragment
import ru.bravania.app.feature.device.vision.fullscreen.di.FullScreenGalleryViewComponent

private const val CHILD_WIDTH_DP = 52f
private const val MAX_CHILD_TRANSLATION_DP = 8f
private const val DEFAULT_CHILD_TRANSLATION_Y = 0f

/**
 * This cast is unchecked. Calling it from any fragment other than FullscreenGalleryFragment throws
 * ClassCastException.
 */
val Fragment.fullScreenGalleryComponent: FullScreenGalleryViewComponent
    get() = (this as FullscreenGalleryFragment).component
