/*
 * Shared view model subscription id and empty-string constant.
 */
@file:JvmName("BeaconPhoneViewModelKt")

package ru.bravania.app.feature.wizard.steps.beacon.phone

internal const val ID_OBSERVE_NODE = 1

internal const val EMPTY = ""
