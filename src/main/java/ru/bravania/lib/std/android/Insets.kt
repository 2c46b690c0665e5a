/*
 * Creates an insets controller for the activity's window, where hidden system bars reappear
 * temporarily after an edge swipe.
 */
package ru.bravania.lib.std.android

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

fun Activity.getInsetsController(): WindowInsetsControllerCompat {
    return WindowInsetsControllerCompat(window, window.decorView).apply {
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
