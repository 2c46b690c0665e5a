/*
 * Preference file name, key and zero default shared by the launch counter.
 */
@file:JvmName("AppLaunchCounterKt")

package ru.bravania.app.logincounter

internal const val PREFS_NAME = "AppLaunchCounter"

internal const val KEY_APP_LAUNCH = "appLaunchCount"

internal const val NO_LAUNCHES = 0
