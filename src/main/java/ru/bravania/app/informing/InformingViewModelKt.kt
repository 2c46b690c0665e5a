/*
 * Holds the log tag and the disposable id that InformingViewModel uses for its subscription.
 */
@file:JvmName("InformingViewModelKt")

package ru.bravania.app.informing

internal const val TAG = "InformingViewModel"
internal const val ID_GET_INFORMING_DATA = 1
