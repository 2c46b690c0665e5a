package ru.bravania.app.onboarding

/**
 * Size in pixels of the view that shows a story image; images are loaded at this size.
 */
data class ImageSize(
    val width: Int,
    val height: Int
)
