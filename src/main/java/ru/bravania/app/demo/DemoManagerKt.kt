/*
 * Declares private file-level constants naming the demo preferences file and its boolean key.
 */
@file:JvmName("DemoManagerKt")

package ru.bravania.app.demo

private const val PREF_NAME = "DemoPrefs"

private const val KEY_DEMO_ENABLED = "isDemoEnabled"
