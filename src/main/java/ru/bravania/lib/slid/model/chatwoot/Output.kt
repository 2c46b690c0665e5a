/*
 * JSON keys read by this package's account models; changing one changes what Gson parses.
 */
package ru.bravania.lib.slid.model.chatwoot

internal const val KEY_USER_ID = "user_id"
internal const val KEY_SOURCE_ID = "source_id"
internal const val KEY_CATEGORY = "category"

internal const val KEY_DESC = "desc"
internal const val KEY_ACCOUNTS = "accounts"
