/*
 * Argument keys and the 600dp smallest-width threshold for the full-screen video fragment.
 */
package ru.bravania.app.feature.device.vision.fullscreen

internal const val KEY_PREVIEW_URL = "previewUrl"

internal const val KEY_URL = "url"

internal const val FOLDABLE_SMALLEST_WIDTH_DP = 600
