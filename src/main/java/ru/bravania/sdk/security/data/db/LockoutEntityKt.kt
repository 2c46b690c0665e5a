/*
 * Int codes for the lockouts scope and input_type columns; scope and input codes overlap but sit
 * in separate columns.
 */
@file:JvmName("LockoutEntityKt")

package ru.bravania.sdk.security.data.db

internal const val SCOPE_APP = 1
internal const val SCOPE_FEATURE = 2
internal const val LOCK_INPUT_TYPE_PIN = 1
internal const val LOCK_INPUT_TYPE_PATTERN = 2
internal const val LOCK_INPUT_TYPE_FINGERPRINT = 4
