/*
 * Declares file-private JSON key names and kind tags under the facade class TimestampCodecKt.
 */
@file:JvmName("TimestampCodecKt")

package ru.bravania.sdk.device.data.codec

private const val KIND = "kind"

private const val LAST_EVENT_IMPL = "impl"

private const val LAST_EVENT_EMPTY = "empty"

private const val TIMESTAMP = "timestamp"

private const val TYPE = "type"
