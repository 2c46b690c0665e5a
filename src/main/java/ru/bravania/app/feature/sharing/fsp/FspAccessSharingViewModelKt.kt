/*
 * Subscription keys for the view model and the index of the preselected interval.
 */
package ru.bravania.app.feature.sharing.fsp

internal const val ID_SHARE_DEVICE = 1
internal const val ID_CHECK_DEVICE_ALREADY_SHARED = 2

internal const val FIRST_POSITION = 0
