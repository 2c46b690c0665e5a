/*
 * Empty string used as the default update_last_seen request body.
 */
@file:JvmName("ChatwootFeedbackServiceKt")

package ru.bravania.lib.chatwoot.api

internal const val EMPTY_STRING = ""
