package ru.bravania.app.util

import ru.bravania.app.BuildConfig

/**
 * True in debug builds of the app, where the server can be chosen by hand.
 */
fun isStarLineDebug(): Boolean = BuildConfig.DEBUG
