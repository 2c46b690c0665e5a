/*
 * Blank text for the date header drawable in DateDecoration.
 */
package ru.bravania.app.feature.device.history

internal const val EMPTY_STRING = ""
