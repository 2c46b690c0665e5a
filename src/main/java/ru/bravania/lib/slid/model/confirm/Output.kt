/*
 * JSON key strings shared by this package's models; constant names need not match their strings,
 * as KEY_USER maps the user field to profile.
 */
package ru.bravania.lib.slid.model.confirm

internal const val KEY_ID = "id"
internal const val KEY_TRANSPORT = "transport"
internal const val KEY_CREATED_TS = "tsCreate"
internal const val KEY_STATUS = "status"
internal const val KEY_USER = "profile"
internal const val KEY_TAG = "tag"
internal const val KEY_TIME_TO_REPEAT = "timeToRepeat"
internal const val KEY_TTL = "ttl"
internal const val KEY_SENT_TS = "sentTs"
internal const val KEY_SESSION = "session"

/**
 * Keys for Contact and WebSocketConnectionInfo.
 */
internal const val KEY_TYPE = "type"
internal const val KEY_VALUE = "value"
internal const val KEY_URL = "url"
internal const val KEY_CHANNEL = "channel"
