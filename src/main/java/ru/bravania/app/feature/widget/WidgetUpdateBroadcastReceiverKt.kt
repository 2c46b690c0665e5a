/*
 * Holds the fallback device id the widget receiver uses when no id arrives.
 */
@file:JvmName("WidgetUpdateBroadcastReceiverKt")

package ru.bravania.app.feature.widget

internal const val DEVICE_ID_SAME_AS_IN_APP = -2L
