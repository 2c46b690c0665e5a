/*
 * Integer codes that LockTypeConverter writes to lock_type; changing them reinterprets rows
 * already stored.
 */
@file:JvmName("LockEntityKt")

package ru.bravania.sdk.security.data.db

internal const val TYPE_PIN = 1
internal const val TYPE_PATTERN = 2
