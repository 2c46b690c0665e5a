/*
 * Shared constants: a log tag, the header that names why authentication failed, and the reason
 * values compared against it.
 */
@file:JvmName("SlnetClientAuthenticatorKt")

package ru.bravania.lib.slnet.auth

internal const val TAG = "SlnetClientAuthen"

internal const val HEADER_AUTH_REASON = "Authentication-Reason"

internal const val ERROR_INVALID_COOKIE = "invalid_cookie"

internal const val ERROR_INVALID_USER_TOKEN = "invalid_slid_token"
