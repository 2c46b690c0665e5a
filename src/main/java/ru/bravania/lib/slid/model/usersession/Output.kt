package ru.bravania.lib.slid.model.usersession

/**
 * JSON field names of one session entry. Changing a value breaks Gson mapping of existing
 * responses.
 */
private const val KEY_USER_ID = "userId"
private const val KEY_APP_ID = "appId"
private const val KEY_IP = "ip"
private const val KEY_USER_AGENT = "userAgent"
private const val KEY_TS_CREATE = "tsCreate"
private const val KEY_TS_LAST_USED = "tsLastUsed"
private const val KEY_IS_CURRENT = "isCurrent"
private const val KEY_TOKEN = "token"
private const val KEY_TOKEN_ID = "tokenId"
private const val KEY_APP_NAME = "appName"
private const val KEY_APP_DESCRIPTION = "appDescription"

/**
 * Field names of the wrapper objects around the session list.
 */
private const val KEY_DESC = "desc"
private const val KEY_TOKENS = "tokens"
