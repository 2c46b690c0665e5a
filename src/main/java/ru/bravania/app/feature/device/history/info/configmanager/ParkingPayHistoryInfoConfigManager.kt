/*
 * Query parameter keys read from a history info uri, and the two numeric button scheme values that
 * the parking config accepts.
 */
package ru.bravania.app.feature.device.history.info.configmanager

internal const val KEY_MAIN_MESSAGE_ID = "main_msg_id"
internal const val KEY_ACTIVE_SESSION_MESSAGE_ID = "active_session_msg_id"
internal const val KEY_BUTTON_SCHEME = "btn_scheme"
internal const val KEY_ACTIVE_SESSION_BUTTON_SCHEME = "active_session_btn_scheme"

internal const val BUTTON_SCHEME_SINGLE = 1
internal const val BUTTON_SCHEME_DOUBLE = 2
