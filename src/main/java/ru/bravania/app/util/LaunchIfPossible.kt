package ru.bravania.app.util

import android.content.ActivityNotFoundException
import android.content.Context
import androidx.activity.result.ActivityResultLauncher

/**
 * Launches with [input]; when no app can handle the request, shows the default "nothing to open
 * it with" message instead of crashing.
 */
fun <I> ActivityResultLauncher<I>.launchIfPossible(context: Context, input: I) {
    try {
        launch(input)
    } catch (e: ActivityNotFoundException) {
        context.defaultActivityNotFoundMessage(e)
    }
}
