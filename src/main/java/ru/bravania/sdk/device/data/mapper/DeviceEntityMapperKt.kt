/*
 * Converts Shared to the Boolean kept in the shared column; UNDEFINED has no column value and
 * throws IllegalStateException.
 */
@file:JvmName("DeviceEntityMapperKt")

package ru.bravania.sdk.device.data.mapper

import ru.bravania.sdk.device.domain.model.Shared

internal val Shared.asBoolean: Boolean
    get() = when (this) {
        Shared.UNDEFINED -> error("[DeviceEntityMapper.asBoolean] UNDEFINED is not supported at database")
        Shared.TRUE -> true
        Shared.FALSE -> false
    }
