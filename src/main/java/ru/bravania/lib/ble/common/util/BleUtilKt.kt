/*
 * Reflection helpers that getHidConstant uses to select constant fields and read their int values
 * without throwing.
 */
@file:JvmName("BleUtilKt")

package ru.bravania.lib.ble.common.util

import android.annotation.SuppressLint
import java.lang.reflect.Field
import java.lang.reflect.Modifier

fun Field.isPublicStaticFinal(): Boolean =
    Modifier.isPublic(modifiers)
        && Modifier.isStatic(modifiers)
        && Modifier.isFinal(modifiers)

@SuppressLint("DiscouragedPrivateApi")
fun Field.getIntOrNull(action: (Throwable) -> Unit): Int? =
    runCatching { getInt(null) }
        .onFailure(action)
        .getOrNull()
