/*
 * Holds one private string constant; JvmName fixes the facade class name as ItemGeoKt.
 */
@file:JvmName("ItemGeoKt")

package ru.bravania.app.feature.device.map.model

private const val EMPTY = ""
