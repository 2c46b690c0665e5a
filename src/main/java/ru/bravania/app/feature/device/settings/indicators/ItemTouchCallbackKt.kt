@file:JvmName("ItemTouchCallbackKt")

package ru.bravania.app.feature.device.settings.indicators

/**
 * An empty flag mask with no bits set.
 */
private const val NO_FLAGS = 0

private const val TAG = "ItemTouchCallback"
