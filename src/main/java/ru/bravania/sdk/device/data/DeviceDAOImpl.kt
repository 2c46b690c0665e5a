package ru.bravania.sdk.device.data

import ru.bravania.sdk.device.domain.model.Shared

private const val TAG = "DeviceDAO"

private const val MIN_POSITION = 0

internal val Shared.asBoolean: Boolean
    get() = when (this) {
        Shared.TRUE -> true
        Shared.FALSE -> false
        // UNDEFINED has no stored form and throws IllegalStateException.
        Shared.UNDEFINED -> error("[DeviceDAO.asBoolean] UNDEFINED is not supported at database")
    }
