/*
 * Read timeout, in seconds, for the Chatwoot HTTP client.
 */
@file:JvmName("ChatwootModuleKt")

package ru.bravania.lib.chatwoot

internal const val READ_TIMEOUT: Long = 60
