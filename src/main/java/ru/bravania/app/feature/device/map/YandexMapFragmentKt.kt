/*
 * Holds file-level constants for the map fragment and a Bitmap rotation helper. The helper returns
 * a new bitmap and leaves the receiver untouched.
 */
@file:JvmName("YandexMapFragmentKt")

package ru.bravania.app.feature.device.map

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix

import androidx.appcompat.app.AlertDialog

private const val TAG = "YandexMapFragment"

private const val ARG_MAP_LAYER = "ru.bravania.app.app.feature.device.map.ARG_MAP_LAYER"

private const val YANDEX_MAPKIT_API_KEY = "YOUR_YANDEX_MAPKIT_API_KEY"
private const val DURATION = 350L

private const val DEFAULT_MAP_ACCURACY = 0.015f
private const val ZOOM = 15f
private const val HOUR_IN_MINUTES = 60
private const val THREE_MONTH = 3
private const val NONE = "-"
private const val RED = Color.RED
private const val GREEN = -0xff1200
private const val YELLOW = -0x1200
private const val TRACK_OUTLINE_WIDTH = 6f

private const val POLYLINE_WIDTH_DP = 1f
private const val TRACK_OUTLINE_COLOR = 0x44444444

private const val CIRCLE_STROKE_WIDTH_DP = 1

private const val TRACKING_VIEW_PADDING = 0.009f

/**
 * This file-level mutable slot can hold an AlertDialog, and it starts as null.
 */
private var showLocationSettingsDialog: AlertDialog? = null

private const val ALPHA_TRANSPARENT = 0F
private const val ALPHA_OPAQUE = 1F
private const val ANIMATION_DURATION = 1f

/**
 * createBitmap with a rotation matrix sizes the result to the rotated bounds, e.g. a 100x50 bitmap
 * turned 90 degrees comes out 50x100. Filtering smooths angles that are not right angles.
 */
fun Bitmap.rotate(degree: Float): Bitmap {
    // Initialize a new matrix
    val matrix = Matrix()
    // Rotate the bitmap
    matrix.postRotate(degree)
    // Resize the bitmap
    val scaledBitmap = Bitmap.createScaledBitmap(
        this,
        width,
        height,
        true
    )
    // Create and return the rotated bitmap
    return Bitmap.createBitmap(
        scaledBitmap,
        0,
        0,
        scaledBitmap.width,
        scaledBitmap.height,
        matrix,
        true
    )
}
