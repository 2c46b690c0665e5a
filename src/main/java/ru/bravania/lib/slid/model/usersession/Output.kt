/*
 * JSON keys that the session response models pass to Gson @SerializedName, mapping each Kotlin
 * property to its wire name.
 */
package ru.bravania.lib.slid.model.usersession

internal const val KEY_USER_ID = "userId"
internal const val KEY_APP_ID = "appId"
internal const val KEY_IP = "ip"
internal const val KEY_USER_AGENT = "userAgent"
internal const val KEY_TS_CREATE = "tsCreate"
internal const val KEY_TS_LAST_USED = "tsLastUsed"
internal const val KEY_IS_CURRENT = "isCurrent"
internal const val KEY_TOKEN = "token"
internal const val KEY_TOKEN_ID = "tokenId"
internal const val KEY_APP_NAME = "appName"
internal const val KEY_APP_DESCRIPTION = "appDescription"

/**
 * Outer keys: desc holds an object whose tokens array lists the sessions.
 */
internal const val KEY_DESC = "desc"
internal const val KEY_TOKENS = "tokens"
